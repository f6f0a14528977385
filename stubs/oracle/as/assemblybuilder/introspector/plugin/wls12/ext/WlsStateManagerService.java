/* Stands in for the host that loads the extension; the real one cannot be had here. */
package oracle.as.assemblybuilder.introspector.plugin.wls12.ext;

public class WlsStateManagerService {
}
