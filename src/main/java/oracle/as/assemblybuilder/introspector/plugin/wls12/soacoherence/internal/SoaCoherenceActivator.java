/*
 * Wires the extension into the host: it takes the UtilFactory already registered in the service
 * context and registers a SoaCoherenceIntrospector as an introspector plugin extension. The
 * introspector is built with a registrar over that same context.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal;

import oracle.as.assemblybuilder.introspector.plugin.ext.IntrospectorPluginExtension;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.SoaCoherenceIntrospector;
import oracle.as.assemblybuilder.spif.ServiceContext;

/**
 * Starts the extension: registers it with the host's service context.
 */
public class SoaCoherenceActivator {

	public void start(ServiceContext serviceContext) {
		// The test registers a UtilFactory before calling start, so here it is looked up, not
		// created.
		UtilFactory utilFactory = serviceContext.createRegistrar(UtilFactory.class).getSingletonInstance();
		serviceContext.createRegistrar(IntrospectorPluginExtension.class).register(
			new SoaCoherenceIntrospector(new BasePluginServiceRegistrarImpl(serviceContext), utilFactory));
	}
}
