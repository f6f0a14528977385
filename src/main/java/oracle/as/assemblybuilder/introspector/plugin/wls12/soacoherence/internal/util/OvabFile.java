package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.util;

import java.io.File;

/**
 * A file made of a parent path and further path elements.
 */
public class OvabFile extends File {

	private static final long serialVersionUID = 1L;

	/**
	 * Elements are joined with the platform separator. On Unix, ("/d", "config", "config.xml")
	 * gives /d/config/config.xml.
	 */
	public OvabFile(String parent, String... elements) {
		super(parent, String.join(File.separator, elements));
	}
}
