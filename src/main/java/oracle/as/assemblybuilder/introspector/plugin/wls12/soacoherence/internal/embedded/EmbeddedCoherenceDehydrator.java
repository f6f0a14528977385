/*
 * Records on the root assembly the start arguments of each WLS server that a Coherence cluster
 * reaches and that carries -Dtangosol.coherence. properties. It first checks for Coherence with
 * CoherenceWebDetector and then parses the domain model. It builds a reverse map from listen
 * address to server name, so a Coherence property whose value equals a server's address is
 * rewritten as a ${name} reference. The results are stored as one comma-joined servers property
 * plus one arguments property per server, which EmbeddedCoherenceRehydrator reads back.
 * getListenAddresses is shared with that class.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.embedded;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.Dehydrator;
import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.BasePluginServiceRegistrar;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.SoaCoherenceIntrospector;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.config.CoherenceWebConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.CoherenceWebDetector;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.config.ClusterConfigLocatorImpl;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.config.CoherenceWebConfigParserImpl;
import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;

import org.w3c.dom.NodeList;

/**
 * Captures the embedded Coherence start arguments of the Managed Servers in a Coherence cluster,
 * with each address of a server of the domain turned into a <tt>${server}</tt> reference.
 */
public class EmbeddedCoherenceDehydrator implements Dehydrator {
	
	/**
	 * Produces keys such as SOACoherence12.servers and SOACoherence12.soa_server1.arguments, as
	 * the integration test checks.
	 */
	static final String PROPERTY_PREFIX = SoaCoherenceIntrospector.EXTENSION_NAME + ".";
	static final String SERVERS_PROPERTY = PROPERTY_PREFIX + "servers";
	static final String ARGUMENTS_SUFFIX = ".arguments";
	private static final String COHERENCE_PROPERTY = "-Dtangosol.coherence.";
	
	private final Logger logger = LoggerFactory.getLogger();
	private final BasePluginServiceRegistrar baseServices;

	public EmbeddedCoherenceDehydrator(BasePluginServiceRegistrar baseServices) {
		this.baseServices = baseServices;
	}

	@Override
	public void dehydrate(Assembly rootAssembly) {
		WlsConfig config = baseServices.getWlsConfigService().getWlsConfig();
		// Without Coherence nothing is written, so the rehydrator later finds no servers property
		// and does nothing.
		if (!new CoherenceWebDetector(config, rootAssembly).hasCoherenceWeb()) {
			logger.log(Level.FINE, "No Coherence configuration found; nothing captured");
			return;
		}
		CoherenceWebConfig coherenceConfig = new CoherenceWebConfigParserImpl(config, new ClusterConfigLocatorImpl(config)).parseConfig();
		
		// When two servers share an address, the first in document order wins, so a given address
		// always maps to the same name. Servers without an address are skipped.
		Map<String, String> serverByAddress = new HashMap<String, String>();
		for (Map.Entry<String, String> entry : getListenAddresses(config).entrySet()) {
			if (entry.getValue() != null && !serverByAddress.containsKey(entry.getValue())) {
				serverByAddress.put(entry.getValue(), entry.getKey());
			}
		}
		
		XPathHelper xpathHelper = config.getXpathHelper();
		NodeList serverList = xpathHelper.getNodeList("/domain/server", config.getConfigXmlDoc());
		StringBuilder captured = new StringBuilder();
		for (int i = 0; i < serverList.getLength(); i++) {
			String name = xpathHelper.getString("name/text()", serverList.item(i));
			String arguments = xpathHelper.getString("server-start/arguments/text()", serverList.item(i));
			// A server is considered only if it has a name, has start arguments, and has at least
			// one Coherence cluster targeting it or its WLS cluster.
			if (name == null || arguments == null || coherenceConfig.getClustersForManagedServer(name).isEmpty()) {
				continue;
			}
			boolean hasCoherenceProperty = false;
			// Splits on single whitespace characters, so runs of spaces give empty entries that
			// the join below restores. Tabs come back as spaces.
			String[] args = arguments.split("\\s");
			for (int j = 0; j < args.length; j++) {
				// Splits at the first '=' only, so a value that contains '=' stays whole. An
				// argument without '=' gives one element and is never rewritten.
				String[] propVal = args[j].split("=", 2);
				if (propVal[0].startsWith(COHERENCE_PROPERTY)) {
					hasCoherenceProperty = true;
					// Only whole values equal to a known address are replaced. For example,
					// -Dtangosol.coherence.wka1=host1 becomes ...wka1=${soa_server1} when
					// soa_server1 listens on host1, while a port value such as 8088 stays literal.
					if (propVal.length > 1 && serverByAddress.containsKey(propVal[1])) {
						args[j] = propVal[0] + "=${" + serverByAddress.get(propVal[1]) + "}";
					}
				}
			}
			// A server with no Coherence property is not recorded, even if a cluster reaches it.
			if (hasCoherenceProperty) {
				captured.append(captured.length() == 0 ? "" : ",").append(name);
				// The whole line is stored, including non-Coherence options such as -Xms512m.
				rootAssembly.setProperty(PROPERTY_PREFIX + name + ARGUMENTS_SUFFIX, String.join(" ", args));
			}
		}
		// Written only when something was captured, so a missing property tells the rehydrator
		// there is nothing to apply.
		if (captured.length() > 0) {
			rootAssembly.setProperty(SERVERS_PROPERTY, captured.toString());
		}
	}

	/**
	 * Gets the listen address of each server of a domain, in document order.
	 * 
	 * @param config domain configuration
	 * @return listen address, or <code>null</code> where a server has none, by server name
	 */
	static Map<String, String> getListenAddresses(WlsConfig config) {
		// LinkedHashMap keeps document order, which the first-wins rule in dehydrate relies on. A
		// repeated server name keeps its first position but takes its last address.
		Map<String, String> addresses = new LinkedHashMap<String, String>();
		XPathHelper xpathHelper = config.getXpathHelper();
		NodeList serverList = xpathHelper.getNodeList("/domain/server", config.getConfigXmlDoc());
		for (int i = 0; i < serverList.getLength(); i++) {
			addresses.put(xpathHelper.getString("name/text()", serverList.item(i)),
				xpathHelper.getString("listen-address/text()", serverList.item(i)));
		}
		return addresses;
	}
}
