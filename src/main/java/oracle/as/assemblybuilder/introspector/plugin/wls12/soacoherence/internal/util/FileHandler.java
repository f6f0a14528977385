package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.util;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Opens files as resources of a class loader.
 */
public class FileHandler {

	private final ClassLoader classLoader;

	FileHandler(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	/**
	 * Opens the resource at the given path.
	 * 
	 * @param path resource path
	 * @return stream of the resource
	 * @throws FileNotFoundException if the class loader has no such resource
	 */
	public InputStream getFile(String path) throws FileNotFoundException {
		// The class loader resolves the path, so it uses '/' separators and has no leading slash.
		// The caller must close the stream.
		InputStream stream = classLoader.getResourceAsStream(path);
		// A missing resource becomes FileNotFoundException with the path as its message.
		if (stream == null) {
			throw new FileNotFoundException(path);
		}
		return stream;
	}
}
