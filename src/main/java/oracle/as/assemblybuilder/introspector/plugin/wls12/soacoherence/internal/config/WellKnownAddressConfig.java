package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.config;

import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;

import org.w3c.dom.Element;

/**
 * Model for the <tt>coherence-cluster-well-known-address</tt> element.
 */
public class WellKnownAddressConfig {
	
	private String listenAddress;
	/**
	 * The port is kept as text. matchServerToWellKnownAddress compares it as a string with the
	 * server's unicast listener port.
	 */
	private String listenPort;

	/**
	 * Extracts a well known address from its XML element.
	 * 
	 * @param wkaElement XML element for the well known address
	 * @param xpathHelper XPath search helper
	 * @throws IllegalArgumentException if <tt>wkaElement</tt> or <tt>xpathHelper</tt> parameters are null
	 */
	WellKnownAddressConfig(Element wkaElement, XPathHelper xpathHelper) {
		if (wkaElement == null) {
			throw new IllegalArgumentException("null configuration element");
		}
		if (xpathHelper == null) {
			throw new IllegalArgumentException("null XPath helper");
		}
		
		// Each child element that is absent leaves its field null, as the getters document.
		listenAddress = getElementText(xpathHelper, "listen-address", wkaElement);
		listenPort = getElementText(xpathHelper, "listen-port", wkaElement);
	}

	/**
	 * Gets the listen address.
	 * 
	 * @return address, or <code>null</code> if not present
	 */
	public String getListenAddress() {
		return listenAddress;
	}

	/**
	 * Gets the listen port.
	 * 
	 * @return port, or <code>null</code> if not present
	 */
	public String getListenPort() {
		return listenPort;
	}
	
	/**
	 * Appending /text() reads only the element's own text nodes.
	 */
	private String getElementText(XPathHelper helper, String path, Element configElement) {
		return helper.getString(path + "/text()", configElement);
	}
}
