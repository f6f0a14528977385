/* Stands in for the host that loads the extension; the real one cannot be had here. */
package oracle.as.assemblybuilder.introspector.metadata.assembly;

import java.util.Properties;

/** The root assembly: a plain property store. */
public class Assembly extends Properties {
	private static final long serialVersionUID = 1L;
}
