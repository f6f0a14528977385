/* Stands in for the host that loads the extension; the real one cannot be had here. */
package oracle.as.assemblybuilder.introspector.plugin.dehydrate;

import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;

public interface Dehydrator {
	void dehydrate(Assembly rootAssembly);
}
