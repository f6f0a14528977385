package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.config;

import org.w3c.dom.Document;

/**
 * Retrieves and parses Coherence <tt>cluster</tt> configuration documents.
 */
public interface ClusterConfigLocator {

	/**
	 * Parses and retrieves the <tt>Document</tt> from the 
	 * file at the given path within the <tt>config</tt> subdirectory of the WLS domain root.
	 * 
	 * @param filePath path within <tt>config</tt> subdirectory of domain root
	 * @return document, or <code>null</code> if the file could be not found or read, or the document could not be parsed.
	 * @throws IllegalArgumentException if path is <code>null</code>
	 */
	public Document getClusterConfigDocument(String filePath);
}
