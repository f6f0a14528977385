package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.config;

import java.util.List;

import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.config.CoherenceClusterConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.config.CoherenceClusterSystemResourceConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.config.CoherenceServerConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.config.MachineConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.config.WellKnownAddressConfig;

/**
 * Provides access to Coherence configuration documents
 * parsed according to the domain configuration.
 * <p><i>
 * Note: the term <i>SOA Coherence Web</i>
 * is used interchangeably with <i>Coherence session deployment topology</i>.
 * </i></p>   
 */
public interface CoherenceWebConfig {

	/**
	 * Gets all Coherence cacheserver configurations.
	 * 
	 * @return list of <code>coherence-server</code> instances
	 */
	public List<CoherenceServerConfig> getServerConfigs();

	/**
	 * Gets all optional cluster system resource configurations.
	 * 
	 * @return list of <code>coherence-cluster-system-resource</code> instances
	 */
	public List<CoherenceClusterSystemResourceConfig> getClusterSystemResourcesConfigs();

	/**
	 * Gets all Coherence cluster configurations as parsed
	 * from the <code>config</code> subdirectory of the WLS domain root
	 * or inline within the domain configuration.
	 * 
	 * @return list of <code>coherence-cluster</code> instances
	 */
	public List<CoherenceClusterConfig> getClusterConfigs();

	/**
	 * Gets the Coherence cluster configuration for the given 
	 * cacheserver.
	 *  
	 * @param serverName Coherence server name
	 * @return corresponding cluster, or <code>null</code> if not found
	 * @throws IllegalArgumentException if name is <code>null</code>
	 */
	public CoherenceClusterConfig getClusterForCacheServer(String serverName);

	/**
	 * Gets all Coherence cluster configurations associated with the 
	 * given Managed Server.
	 * <p><i>
	 * Note: A Managed Server may participate in multiple clusters, but typically the list will contain only one cluster. 
	 * </i></p>
	 * 
	 * @param msName Managed Server name
	 * @return list of associated clusters, possibly empty
	 * @throws IllegalArgumentException if name is <code>null</code>
	 */
	public List<CoherenceClusterConfig> getClustersForManagedServer(String msName);

	/**
	 * Gets the names of all targets assigned to a Coherence cluster named in a
	 * <code>coherence-cluster-system-resource</code>.
	 * <p><i>
	 * Note: the target names may be of different types (e.g. <code>server</code> or <code>cluster</code>).
	 * </i></p>
	 * <p>
	 * If the given cluster is not contained within any <code>coherence-cluster-system-resource</code> 
	 * the method will return an empty list.
	 * </p>
	 * 
	 * @param clusterName coherence cluster name
	 * @return list of target names, possibly empty
	 * @throws IllegalArgumentException if name is <code>null</code>
	 */
	public List<String> getTargetsForCluster(String clusterName);
	
	/**
	 * Gets the Coherence cacheservers assigned to a Coherence 
	 * cluster named in a <code>coherence-cluster-system-resource</code>.
	 * <p><i>
	 * Note: a cluster and a cacheserver may be targeted together so the server list may contain duplicates.
	 * </i></p>
	 * <p>
	 * If the given cluster name is not within any <code>coherence-cluster-system-resource</code>
	 * the method will return an empty list.
	 * </p><p>
	 * To resolve a default cluster, use {@link #getClusterForCacheServer(String)}.
	 * </p>
	 * 
	 * @param clusterName coherence cluster name
	 * @return list of targeted cacheservers, possibly empty
	 * @throws IllegalArgumentException if name is <code>null</code>
	 */
	public List<CoherenceServerConfig> getServersForCluster(String clusterName);
	
	/**
	 * Gets the Machine assigned to a Coherence cacheserver or Managed Server. 
	 * <p>
	 * The method will return <code>null</code> if the server
	 * is not within a machine, on a custom machine that is not configured,
	 * or if the domain configuration is otherwise invalid.
	 * </p>
	 * 
	 * @param server coherence or managed server
	 * @return assigned machine, or <code>null</code> if not found
	 * @throws IllegalArgumentException if server parameter is <code>null</code>
	 */	
	public MachineConfig getMachineForServer(CoherenceServerConfig server);
	
	/**
	 * Identifies the Coherence cacheserver that was configured with a given
	 * well known address.
	 *  
	 * @param wka configured WKA
	 * @return corresponding cacheserver, or <code>null</code> if not found
	 * @throws IllegalArgumentException if wka parameter is <code>null</code>
	 */
	public CoherenceServerConfig matchServerToWellKnownAddress(WellKnownAddressConfig wka);
}
