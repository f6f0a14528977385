/* Stands in for the host that loads the extension; the real one cannot be had here. */
package oracle.as.assemblybuilder.introspector.plugin.rehydrate;

import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;

public interface Rehydrator {
	void rehydrate(Assembly rootAssembly);
}
