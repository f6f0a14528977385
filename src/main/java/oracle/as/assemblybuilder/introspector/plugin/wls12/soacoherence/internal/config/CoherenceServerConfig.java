package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.config;

import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;

import org.w3c.dom.Element;

/**
 * Model for the <tt>coherence-server</tt> element.
 * Not to be confused with Managed Servers, which are associated with the cacheserver if enabled and configured.
 */
public class CoherenceServerConfig {
	
	private String name;
	private String machine;
	private String coherenceClusterSystemResource;
	
	private String unicastListenerAddress;
	private String unicastListenerPort;
	
	private String serverStartArguments;

	/**
	 * Extracts cacheserver information from Coherence cacheserver MBean
	 * stored in a XML element.
	 * 
	 * @param serverConfigElement XML element for the Coherence cacheserver MBean
	 * @param xpathHelper XPath search helper
	 * @throws IllegalArgumentException if <tt>serverConfigElement</tt> or <tt>xpathHelper</tt> parameters are null
	 */
	CoherenceServerConfig(Element serverConfigElement, XPathHelper xpathHelper) {
		if (serverConfigElement == null) {
			throw new IllegalArgumentException("null configuration element");
		}
		if (xpathHelper == null) {
			throw new IllegalArgumentException("null XPath helper");
		}
		
		name = getElementText(xpathHelper, "name", serverConfigElement);
		machine = getElementText (xpathHelper, "machine", serverConfigElement);
		coherenceClusterSystemResource = getElementText (xpathHelper, "coherence-cluster-system-resource", serverConfigElement);
		
		unicastListenerAddress = getElementText(xpathHelper, "unicast-listen-address", serverConfigElement);
		unicastListenerPort = getElementText(xpathHelper, "unicast-listen-port", serverConfigElement);
		
		// Taken verbatim; getStartArgumentProperty parses -D options out of it.
		serverStartArguments = getElementText(xpathHelper, "coherence-server-start/arguments", serverConfigElement);
		
	}
	
	/**
	 * Gets the name of the Coherence cacheserver.
	 * 
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the assigned computer.
	 * 
	 * @return machine name, or <code>null</code> if not assigned
	 */
	public String getMachine() {
		return machine;
	}

	/**
	 * Gets the Coherence cluster to which this server was made a member within a <code>coherence-cluster-system-resource</code>.
	 * <p><i>
	 * Note: the server may still be a member of a default cluster if a WKA setting was provided within its start arguments.
	 * </i></p>
	 * 
	 * @return coherence cluster name, or <code>null</code> if not assigned
	 */
	public String getCoherenceClusterSystemResource() {
		return coherenceClusterSystemResource;
	}
	
	/**
	 * Gets the address on which the cacheserver uses 
	 * to listen for well known address requests, if an explicit
	 * value option or system property was specified.
	 * 
	 * @return unicast listener address, or <i>null</i> if not present
	 */
	public String getUnicastListenerAddress() {
		return unicastListenerAddress;
	}

	/**
	 * Gets the port upon which the cacheserver uses 
	 * to listen for well known address requests, if an explicit
	 * value option or system property was specified.
	 * 
	 * @return unicast listener port, or <i>null</i> if not present
	 */
	public String getUnicastListenerPort() {
		return unicastListenerPort;
	}

	/**
	 * Gets the start arguments for the server.
	 * 
	 * @return server arguments, or <code>null</code> if not present
	 */
	public String getServerStartArguments() {
		return serverStartArguments;
	}
	
	/**
	 * Gets the value associated with a Java system property.
	 * <p>
	 * Note that the method does <b>not</b> check if the JVM property has been set
	 * for a server instance, only if it was specified as a system property in 
	 * the cacheserver start arguments.
	 * </p>
	 * 
	 * @param propertyName system property name
	 * 
	 * @return system property value, or <code>null</code> if not specified
	 */
	public String getStartArgumentProperty(String propertyName) {
		if (serverStartArguments == null || propertyName == null) {
			// Do not throw exception (this method can be called blindly)
			return null;
		}
		
		// Splits on single whitespace characters, so two spaces produce an empty token, which
		// simply never matches.
		String[] args = serverStartArguments.split("\\s");
		for (String arg : args) {
			
			// small trick to get both property name and value at once
			String[] propVal = arg.split("=", 2);
			
			// The first match wins; a property repeated later in the arguments is ignored.
			if (propVal[0].equals("-D" + propertyName)) {
				// return value if property found; a bare -Dname means an empty value
				return propVal.length > 1 ? propVal[1] : "";
			}
		}
		// return null if nothing was found
		return null;
	}
	
	private String getElementText(XPathHelper helper, String path, Element configElement) {
		return helper.getString(path + "/text()", configElement);
	}
}
