package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Model for the values stored in a Coherence cluster configuration document.
 */
public class CoherenceClusterConfig {
	
	private String name;
	
	private String unicastListenerAddress;
	private String unicastListenerPort;
	private String multicastListenerAddress;
	private String multicastListenerPort;
	
	private ArrayList<WellKnownAddressConfig> wellKnownAddresses;
	
	private String customClusterConfig;

	/**
	 * Extracts cluster information from Coherence cluster configuration parsed as XML.
	 * 
	 * @param clusterConfigElement XML element for the Coherence cluster configuration
	 * @param xpathHelper XPath search helper
	 * @throws IllegalArgumentException if <tt>clusterConfigElement</tt> or <tt>xpathHelper</tt> parameters are <code>null</code>
	 */
	CoherenceClusterConfig(Element clusterConfigElement, XPathHelper xpathHelper) {
		if (clusterConfigElement == null) {
			throw new IllegalArgumentException("null configuration element");
		}
		if (xpathHelper == null) {
			throw new IllegalArgumentException("null XPath helper");
		}
		
		// Child paths are relative to the given element, while the well known address query below
		// starts with a slash.
		name = getElementText(xpathHelper, "name", clusterConfigElement);

		// Listener settings live under coherence-cluster-params; see getParamElementText.
		unicastListenerAddress = getParamElementText(xpathHelper, "unicast-listen-address", clusterConfigElement);
		unicastListenerPort = getParamElementText(xpathHelper, "unicast-listen-port", clusterConfigElement);
		multicastListenerAddress = getParamElementText(xpathHelper, "multicast-listen-address", clusterConfigElement);
		multicastListenerPort = getParamElementText(xpathHelper, "multicast-listen-port", clusterConfigElement);
		
		wellKnownAddresses = new ArrayList<WellKnownAddressConfig>();
		// This absolute path is evaluated from the document root, so it finds every well known
		// address in that document, not only those under this element.
		NodeList wkaList = xpathHelper.getNodeList(
			   "/weblogic-coherence/coherence-cluster-params/coherence-cluster-well-known-addresses/coherence-cluster-well-known-address", 
			   clusterConfigElement);
		for (int i = 0; i < wkaList.getLength(); i++) {
			Element wkaElement = (Element)wkaList.item(i);
			
			WellKnownAddressConfig wkaConfig = new WellKnownAddressConfig(wkaElement, xpathHelper);
			wellKnownAddresses.add(wkaConfig);
		}
		// Read directly under the cluster element, not under coherence-cluster-params.
		customClusterConfig = getElementText(xpathHelper, "custom-cluster-configuration-file-name", clusterConfigElement);

	}
	
	/**
	 * Gets the cluster name.
	 * 
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the unicast listener IP address configured via the <tt>unicast-listen-address</tt> element.
	 * 
	 * @return address, or <code>null</code> if not present
	 */
	public String getUnicastListenerAddress() {
		return unicastListenerAddress;
	}

	/**
	 * Gets the unicast listener port configured via the <tt>unicast-listen-port</tt> element.
	 * 
	 * @return port, or <code>null</code> if not present
	 */
	public String getUnicastListenerPort() {
		return unicastListenerPort;
	}

	/**
	 * Gets the multicast listener IP address configured via the <tt>multicast-listen-address</tt> element.
	 * 
	 * @return address, or <code>null</code> if not present
	 */
	public String getMulticastListenerAddress() {
		return multicastListenerAddress;
	}

	/**
	 * Gets the multicast listener port configured via the <tt>multicast-listen-port</tt> element.
	 * 
	 * @return port, or <code>null</code> if not present
	 */
	public String getMulticastListenerPort() {
		return multicastListenerPort;
	}

	/**
	 * Gets the cluster well known addresses.
	 * 
	 * @return well known addresses, possibly empty
	 */
	public List<WellKnownAddressConfig> getWellKnownAddresses() {
		// Read-only view of the internal list; callers cannot add or remove addresses.
		return Collections.unmodifiableList(wellKnownAddresses);
	}

	/**
	 * Gets the name of the cluster's custom cluster configuration file.
	 * 
	 * @return custom configuration filename, or <code>null</code> if not present
	 */
	public String getCustomClusterConfigFile() {
		return customClusterConfig;
	}

	private String getParamElementText(XPathHelper helper, String path, Element configElement) {
		return getElementText(helper, "coherence-cluster-params/" + path, configElement);
	}
	
	private String getElementText(XPathHelper helper, String path, Element configElement) {
		// Absent elements give whatever XPathHelper.getString returns for no match, which the
		// getters document as null.
		return helper.getString(path + "/text()", configElement);
	}
}
