/*
 * Builds a CoherenceWebConfigImpl from a domain's config.xml. It reads the coherence-server,
 * coherence-cluster-system-resource, machine/unix-machine and server elements through XPath and
 * fills the model's collections. For each resource it loads the cluster descriptor through the
 * ClusterConfigLocator. If the domain has no config.xml document, the result is null.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.config;

import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.config.ClusterConfigLocator;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.config.CoherenceWebConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.config.CoherenceWebConfigParser;
import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * @see CoherenceWebConfigParser
 */
public class CoherenceWebConfigParserImpl implements CoherenceWebConfigParser {
	
	private WlsConfig wlsConfig;
	private ClusterConfigLocator clusterConfigLocator;

	public CoherenceWebConfigParserImpl(WlsConfig wlsConfig, ClusterConfigLocator clusterConfigLocator) {
		this.wlsConfig = wlsConfig;
		this.clusterConfigLocator = clusterConfigLocator;
	}

	@Override
	public CoherenceWebConfig parseConfig() {
		Document configDoc = wlsConfig.getConfigXmlDoc();
		// With no config document there is nothing to read, so callers get null rather than an
		// empty model.
		if (configDoc == null) {
			return null;
		}
		XPathHelper xpathHelper = wlsConfig.getXpathHelper();
		CoherenceWebConfigImpl config = new CoherenceWebConfigImpl();
		
		NodeList list = xpathHelper.getNodeList("/domain/coherence-server", configDoc);
		for (int i = 0; i < list.getLength(); i++) {
			config.servers.add(new CoherenceServerConfig((Element)list.item(i), xpathHelper));
		}
		list = xpathHelper.getNodeList("/domain/coherence-cluster-system-resource", configDoc);
		for (int i = 0; i < list.getLength(); i++) {
			CoherenceClusterSystemResourceConfig resource = new CoherenceClusterSystemResourceConfig((Element)list.item(i), xpathHelper);
			config.resources.add(resource);
			// A resource whose descriptor cannot be read has no cluster.
			Document clusterDoc = resource.getDescriptorFileName() == null ? null
				: clusterConfigLocator.getClusterConfigDocument(resource.getDescriptorFileName());
			if (clusterDoc != null) {
				// The key is the resource name, which the model uses to join servers and resources
				// to clusters. A later resource with the same name replaces the earlier cluster.
				config.clusters.put(resource.getName(), new CoherenceClusterConfig(clusterDoc.getDocumentElement(), xpathHelper));
			}
		}
		// The XPath union returns both kinds of machine element in document order.
		list = xpathHelper.getNodeList("/domain/machine | /domain/unix-machine", configDoc);
		for (int i = 0; i < list.getLength(); i++) {
			config.machines.add(new MachineConfig((Element)list.item(i), xpathHelper));
		}
		list = xpathHelper.getNodeList("/domain/server", configDoc);
		for (int i = 0; i < list.getLength(); i++) {
			// Records each server's WLS cluster so that getClustersForManagedServer can match
			// resources targeting that cluster. If a server name repeats, the last entry wins.
			config.wlsClusters.put(xpathHelper.getString("name/text()", list.item(i)), xpathHelper.getString("cluster/text()", list.item(i)));
		}
		return config;
	}
}
