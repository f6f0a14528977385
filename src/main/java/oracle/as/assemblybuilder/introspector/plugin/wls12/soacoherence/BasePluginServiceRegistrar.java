package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence;

import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsConfigService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsStateManagerService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlstHelperService;

/**
 * Facade for accessing base plugin services 
 * used by the Coherence Web plugin.
 */
public interface BasePluginServiceRegistrar {
	/**
	 * Each getter resolves its service on demand instead of caching it at construction.
	 */
	public WlsConfigService getWlsConfigService();
	public WlstHelperService getWlstHelperService();
	public WlsStateManagerService getWlsStateManagerService();
}
