package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.util;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Wraps the stream of a configuration file as it is read.
 */
public class DrmInputStream extends FilterInputStream {

	/**
	 * Adds nothing to FilterInputStream: every call passes straight to the wrapped stream.
	 */
	public DrmInputStream(InputStream in) {
		super(in);
	}
}
