/* Stands in for the host that loads the extension: does its part in a dehydrate and a rehydrate. */
package oracle.as.assemblybuilder.spif;

import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.plugin.ext.IntrospectorPluginExtension;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsConfigService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlstHelperService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.SoaCoherenceActivator;

public class HostExample {
	public static void main(String[] args) {
		if (args.length < 2) {
			System.out.println("usage: HostExample <reference domain folder> <deployed domain folder>");
			return;
		}
		ServiceContext context = new ServiceContext();
		context.createRegistrar(WlsConfigService.class).register(new WlsConfigService(args[0]));
		context.createRegistrar(WlstHelperService.class).register(new WlstHelperService());
		context.createRegistrar(UtilFactory.class).register(new UtilFactory());
		new SoaCoherenceActivator().start(context);

		IntrospectorPluginExtension extension = context.createRegistrar(IntrospectorPluginExtension.class).getSingletonInstance();
		extension.initialize(null);
		System.out.println(extension.getName() + " (" + extension.getLongName() + "), parent " + extension.getParentName());
		System.out.println(extension.getDescription());
		Assembly assembly = new Assembly();
		extension.createDehydrator().dehydrate(assembly);
		assembly.forEach((key, value) -> System.out.println(key + " = " + value));

		context.createRegistrar(WlsConfigService.class).register(new WlsConfigService(args[1]));
		extension.createRehydrator().rehydrate(assembly);
	}
}
