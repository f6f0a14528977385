/*
 * Holds a domain's parsed Coherence configuration and answers lookups that join its parts. The
 * parser in this package fills the package-private collections directly, and the getters then
 * combine them. Servers name a cluster system resource, resources list their targets, clusters are
 * keyed by resource name, and wlsClusters gives each Managed Server's WLS cluster so a resource
 * target can match either. Every query refuses a null argument with IllegalArgumentException and
 * gives null or an empty list when nothing matches. All lookups are linear scans in document
 * order.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.config.CoherenceWebConfig;

/**
 * Coherence configuration of a domain, as filled by {@link CoherenceWebConfigParserImpl}.
 * 
 * @see CoherenceWebConfig
 */
public class CoherenceWebConfigImpl implements CoherenceWebConfig {
	
	final List<CoherenceServerConfig> servers = new ArrayList<CoherenceServerConfig>();
	final List<CoherenceClusterSystemResourceConfig> resources = new ArrayList<CoherenceClusterSystemResourceConfig>();
	/** Clusters by the name of the resource whose descriptor holds them. */
	final Map<String, CoherenceClusterConfig> clusters = new LinkedHashMap<String, CoherenceClusterConfig>();
	final List<MachineConfig> machines = new ArrayList<MachineConfig>();
	/** WLS cluster of each Managed Server, or null where it has none. */
	final Map<String, String> wlsClusters = new HashMap<String, String>();

	@Override
	public List<CoherenceServerConfig> getServerConfigs() {
		// Returns the field itself, not a copy, so a caller that changes the list changes this
		// configuration.
		return servers;
	}

	@Override
	public List<CoherenceClusterSystemResourceConfig> getClusterSystemResourcesConfigs() {
		return resources;
	}

	@Override
	public List<CoherenceClusterConfig> getClusterConfigs() {
		// A new list in LinkedHashMap insertion order, which is the order in which resources with
		// a readable descriptor appeared in config.xml.
		return new ArrayList<CoherenceClusterConfig>(clusters.values());
	}

	@Override
	public CoherenceClusterConfig getClusterForCacheServer(String serverName) {
		CoherenceServerConfig server = findServer(checkArgument(serverName));
		// A server whose resource has no entry in clusters, for example because its descriptor was
		// unreadable, also yields null.
		return server == null ? null : clusters.get(server.getCoherenceClusterSystemResource());
	}

	@Override
	public List<CoherenceClusterConfig> getClustersForManagedServer(String msName) {
		// An unknown server name gives a null WLS cluster, so only resources that target the
		// server by name can match.
		String wlsCluster = wlsClusters.get(checkArgument(msName));
		List<CoherenceClusterConfig> result = new ArrayList<CoherenceClusterConfig>();
		for (CoherenceClusterSystemResourceConfig resource : resources) {
			List<String> targets = resource.getTargetList();
			CoherenceClusterConfig cluster = clusters.get(resource.getName());
			// A resource matches when it targets the server by name or targets the server's WLS
			// cluster. For example, soa_server1 in soa_cluster matches a resource targeting
			// soa_cluster. Resources without a parsed cluster are skipped.
			if (cluster != null && (targets.contains(msName) || (wlsCluster != null && targets.contains(wlsCluster)))) {
				result.add(cluster);
			}
		}
		return result;
	}

	@Override
	public List<String> getTargetsForCluster(String clusterName) {
		CoherenceClusterSystemResourceConfig resource = findResource(checkArgument(clusterName));
		// An unknown resource name gives an immutable empty list.
		return resource == null ? Collections.<String>emptyList() : resource.getTargetList();
	}

	@Override
	public List<CoherenceServerConfig> getServersForCluster(String clusterName) {
		List<CoherenceServerConfig> result = new ArrayList<CoherenceServerConfig>();
		CoherenceClusterSystemResourceConfig resource = findResource(checkArgument(clusterName));
		if (resource == null) {
			return result;
		}
		// Servers are gathered in two passes: first those listed as targets of the resource, then
		// those that name the resource themselves. A server that meets both conditions is added
		// twice.
		for (String target : resource.getTargetList()) {
			CoherenceServerConfig server = findServer(target);
			if (server != null) {
				result.add(server);
			}
		}
		for (CoherenceServerConfig server : servers) {
			if (clusterName.equals(server.getCoherenceClusterSystemResource())) {
				result.add(server);
			}
		}
		return result;
	}

	@Override
	public MachineConfig getMachineForServer(CoherenceServerConfig server) {
		String machineName = checkArgument(server).getMachine();
		for (MachineConfig machine : machines) {
			// A server without a machine name never matches, so the result is null.
			if (machineName != null && machineName.equals(machine.getName())) {
				return machine;
			}
		}
		return null;
	}

	@Override
	public CoherenceServerConfig matchServerToWellKnownAddress(WellKnownAddressConfig wka) {
		checkArgument(wka);
		for (CoherenceServerConfig server : servers) {
			// Address and port must both match. Objects.equals counts two nulls as equal, so a
			// missing value matches a missing value.
			if (Objects.equals(wka.getListenAddress(), server.getUnicastListenerAddress())
				&& Objects.equals(wka.getListenPort(), server.getUnicastListenerPort())) {
				return server;
			}
		}
		return null;
	}

	private CoherenceServerConfig findServer(String name) {
		for (CoherenceServerConfig server : servers) {
			if (name.equals(server.getName())) {
				return server;
			}
		}
		return null;
	}

	private CoherenceClusterSystemResourceConfig findResource(String name) {
		for (CoherenceClusterSystemResourceConfig resource : resources) {
			if (name.equals(resource.getName())) {
				return resource;
			}
		}
		return null;
	}

	/**
	 * Returns its argument so that the check can sit inside an expression.
	 */
	private static <T> T checkArgument(T argument) {
		if (argument == null) {
			throw new IllegalArgumentException("null argument");
		}
		return argument;
	}
}
