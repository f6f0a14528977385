/*
 * Registers the SOA Coherence extension under the WLS12 parent plugin and acts as its factory. It
 * reports fixed names, an empty job parameter list and a description from the Resources bundle. It
 * hands the injected base services to each new embedded Coherence dehydrator and rehydrator. Only
 * rehydrators also receive the UtilFactory.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence;

import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.introspector.job.JobParameter;
import oracle.as.assemblybuilder.introspector.job.JobParameterBuilder;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.Dehydrator;
import oracle.as.assemblybuilder.introspector.plugin.ext.IntrospectorPluginExtension;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.Rehydrator;
import oracle.as.assemblybuilder.introspector.plugin.soacoherence12.bundles.Resources;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.embedded.EmbeddedCoherenceDehydrator;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.embedded.EmbeddedCoherenceRehydrator;

public class SoaCoherenceIntrospector implements IntrospectorPluginExtension
{
	public static final String EXTENSION_NAME = "SOACoherence12";
	public static final String EXTENSION_LONG_NAME = "Oracle SOA Coherence 12c";

	/**
	 * Both getParentName and getParentPluginName return this constant, so the two always agree.
	 */
	public static final String PARENT_PLUGIN_NAME = "WLS12";
	
	private final Logger logger = LoggerFactory.getLogger();

    private boolean initialized;
	private final BasePluginServiceRegistrar baseServices;
	private final UtilFactory utilFactory;

	/**
	 * Both collaborators are stored as given, with no null checks. Every dehydrator and rehydrator
	 * that this instance creates shares them.
	 */
	public SoaCoherenceIntrospector(
		BasePluginServiceRegistrar baseServices,
		UtilFactory utilFactory)
	{
		this.baseServices = baseServices;
		this.utilFactory = utilFactory;
	}

	/** {@inheritDoc} */
	@Override
	public String getName() {
		return EXTENSION_NAME;
	}

	/** {@inheritDoc} */
	@Override
	public String getLongName() {
		return EXTENSION_LONG_NAME;
	}
	
	@Override
	public String getParentName() {
		return PARENT_PLUGIN_NAME;		
	}

	/** {@inheritDoc} */
	@Override
	public boolean isAlias() {
		return false;
	}

	/** {@inheritDoc} */
	@Override
	public List<JobParameter> getJobParameters() {
		// Collections.emptyList is immutable, so callers cannot add parameters to the returned
		// list.
		return Collections.emptyList();
	}

	/** {@inheritDoc} */
	@Override
	public String getParentPluginName() {
		return PARENT_PLUGIN_NAME;
	}

	/** {@inheritDoc} */
	@Override
	public void initialize(JobParameterBuilder jobParameterBuilder) {
        initialized = true;
	}

	/** {@inheritDoc} */
	@Override
	public Dehydrator createDehydrator() {
		return new EmbeddedCoherenceDehydrator(baseServices);
	}

	/** {@inheritDoc} */
	@Override
	public Rehydrator createRehydrator() {
		return new EmbeddedCoherenceRehydrator(baseServices, utilFactory);
	}

	/** {@inheritDoc} */
	@Override
	public String getDescription() {
		// The bundle is looked up by the Resources class name on every call, so the text comes
		// from the contents table in Resources under the key that class defines.
		ResourceBundle bundle = ResourceBundle.getBundle(Resources.class.getName());
		return bundle.getString(Resources.DESC_SOACOHERENCE_EXTENSION);
	}
}
