/*
 * Adapts a ServiceContext to BasePluginServiceRegistrar. The constructor creates one Registrar for
 * each WLS service type up front, and each getter asks its registrar for the singleton instance
 * only when it is called.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal;

import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsConfigService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsStateManagerService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlstHelperService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.BasePluginServiceRegistrar;
import oracle.as.assemblybuilder.spif.Registrar;
import oracle.as.assemblybuilder.spif.ServiceContext;

public class BasePluginServiceRegistrarImpl implements BasePluginServiceRegistrar {
	
	private Registrar<WlsConfigService> wlsConfigServiceRegistrar; 
	private Registrar<WlstHelperService> wlstHelperServiceRegistrar;
	private Registrar<WlsStateManagerService> wlsStateManagerServiceRegistrar;

	/**
	 * The context must be non-null, because all three registrars are created from it here. The
	 * services themselves are fetched only when a getter runs.
	 */
	public BasePluginServiceRegistrarImpl(ServiceContext serviceContext) {
	    wlsConfigServiceRegistrar = serviceContext.createRegistrar(WlsConfigService.class);
	    wlstHelperServiceRegistrar = serviceContext.createRegistrar(WlstHelperService.class);
	    wlsStateManagerServiceRegistrar = serviceContext.createRegistrar(WlsStateManagerService.class);
	}

	@Override
	public WlsConfigService getWlsConfigService() {
		// The result is not cached in this class; every call queries the registrar again.
		return wlsConfigServiceRegistrar.getSingletonInstance();
	}
	
	@Override
	public WlstHelperService getWlstHelperService() {
		return wlstHelperServiceRegistrar.getSingletonInstance();
	}

	@Override
	public WlsStateManagerService getWlsStateManagerService() {
		return wlsStateManagerServiceRegistrar.getSingletonInstance();
	}
}
