/* Stands in for the host that loads the extension; the real one cannot be had here. */
package oracle.as.assemblybuilder.introspector.plugin.ext;

import java.util.List;

import oracle.as.assemblybuilder.introspector.job.JobParameter;
import oracle.as.assemblybuilder.introspector.job.JobParameterBuilder;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.Dehydrator;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.Rehydrator;

public interface IntrospectorPluginExtension {
	String getName();
	String getLongName();
	String getParentName();
	boolean isAlias();
	List<JobParameter> getJobParameters();
	String getParentPluginName();
	void initialize(JobParameterBuilder jobParameterBuilder);
	Dehydrator createDehydrator();
	Rehydrator createRehydrator();
	String getDescription();
}
