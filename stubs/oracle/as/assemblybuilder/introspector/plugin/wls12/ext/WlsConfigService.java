/* Stands in for the host that loads the extension; the real one cannot be had here. */
package oracle.as.assemblybuilder.introspector.plugin.wls12.ext;

import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;

public class WlsConfigService {
	private final WlsConfig wlsConfig;

	public WlsConfigService(String domainRoot) {
		wlsConfig = new WlsConfig(domainRoot);
	}

	public WlsConfig getWlsConfig() {
		return wlsConfig;
	}
}
