package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.config;

/**
 * Parses cluster-system-resource and Coherence server configuration,
 * including referenced Coherence cluster configurations.
 * <p><i>
 * Note: the term <i>SOA Coherence Web</i> 
 * is used interchangeably with <i>Coherence session deployment topology</i>.
 * </i></p>   
 */
public interface CoherenceWebConfigParser {
	
	/**
	 * Parses domain configuration for information about any present
	 * Coherence web configuration.
	 * 
	 * @return parsed configuration, or <code>null</code> if it could not be extracted
	 */
	public CoherenceWebConfig parseConfig();
}
