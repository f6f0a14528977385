/*
 * Creates a new FileHandler over the given class loader on each call.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.util;

/**
 * Creates file handlers.
 */
public class FileHandlerFactory {

	public static FileHandler getFileHandler(ClassLoader classLoader) {
		return new FileHandler(classLoader);
	}
}
