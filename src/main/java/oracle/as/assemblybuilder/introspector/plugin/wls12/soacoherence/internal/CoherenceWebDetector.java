package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal;

import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Utility for searching a domain configuration for 
 * existence of Coherence cluster / server.
 */
public class CoherenceWebDetector {
	
	protected static final String COH_CLUSTER_XPATH = "/domain/coherence-cluster-system-resource";
	protected static final String COH_SERVER_XPATH = "/domain/coherence-server";

	private WlsConfig config;
	private Assembly rootAssembly;

	public CoherenceWebDetector(WlsConfig config, Assembly rootAssembly) {
		this.config = config;
		this.rootAssembly = rootAssembly;
	}

	/**
	 * Determines whether or not the configuration has at least one Coherence cluster system resource
	 * or Coherence server.
	 * 
	 * @return true if plugin has configuration and root assembly set and it has coherence configuration 
	 */
	public boolean hasCoherenceWeb() {

		// Without a config or root assembly nothing can be searched, so the answer is false rather
		// than an exception.
		if (config == null || rootAssembly == null) {
			return false;
		}
		
		// Short-circuits: the server query runs only when no cluster system resource was found.
		if (hasAtLeastOneCoherenceCluster() || hasAtLeastOneCoherenceServer()) {
			return true;
		}
		return false;
	}

	private boolean hasAtLeastOneCoherenceCluster() {
        XPathHelper xpathHelper = config.getXpathHelper();
        Document configDoc = config.getConfigXmlDoc();
        NodeList clusterList = xpathHelper.getNodeList(COH_CLUSTER_XPATH, configDoc);
        
        // Assumes getNodeList returns an empty list rather than null when nothing matches.
        return clusterList.getLength() > 0;
	}

	private boolean hasAtLeastOneCoherenceServer() {
        XPathHelper xpathHelper = config.getXpathHelper();
        Document configDoc = config.getConfigXmlDoc();
        NodeList serverList = xpathHelper.getNodeList(COH_SERVER_XPATH, configDoc);
        
        return serverList.getLength() > 0;
	}

}
