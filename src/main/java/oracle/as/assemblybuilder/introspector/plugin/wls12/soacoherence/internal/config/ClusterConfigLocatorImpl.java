/*
 * Resolves a cluster configuration path under the config directory of the domain root, opens the
 * file through a DrmInputStream and parses it with the domain's XML document helper. Parse errors,
 * missing files and read errors are logged at FINE and turned into a null result. Callers must
 * check for null rather than catch exceptions.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.config;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import oracle.as.assemblybuilder.external.common.exception.XmlParseException;
import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.config.ClusterConfigLocator;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.util.DrmInputStream;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.util.OvabFile;

import org.w3c.dom.Document;

/**
 * @see ClusterConfigLocator
 */
public class ClusterConfigLocatorImpl implements ClusterConfigLocator {
	
	private static final String WLS_CONFIG_SUBDIR = "config";
	private static final Logger logger = LoggerFactory.getLogger();
	
	private WlsConfig wlsConfig;
	
	public ClusterConfigLocatorImpl(WlsConfig wlsConfig) {
		this.wlsConfig = wlsConfig;
	}
	
	@Override
	public Document getClusterConfigDocument(String filePath) {
		// A null path is rejected before any file access is attempted.
		if (filePath == null) {
			throw new IllegalArgumentException("null config file path");
		}
		
		// The domain root, the fixed "config" subdirectory and the caller's relative path are
		// passed as three separate parts.
		OvabFile configFile = new OvabFile(wlsConfig.getDomainRoot(), WLS_CONFIG_SUBDIR, filePath);
		try {
			return wlsConfig.getXmlDocumentHelper().getDocument(new DrmInputStream(new FileInputStream(configFile)));
		}
		catch (XmlParseException e) {
			logger.log(Level.FINE, "Error parsing Cluster XML: " + e.getMessage());
		}
		catch (FileNotFoundException e) {
			logger.log(Level.FINE, "Cluster configuration not found: " + e.getMessage());
		}
		catch (IOException e) {
			logger.log(Level.FINE, "Cluster configuration could not be read: " + e.getMessage());
		}
		return null;
	}
}
