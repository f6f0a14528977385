/* Stands in for the host that loads the extension; the real one cannot be had here. */
package oracle.as.assemblybuilder.external.common.log;

public class Logger {
	private final java.util.logging.Logger logger;

	Logger(java.util.logging.Logger logger) {
		this.logger = logger;
	}

	public void log(Level level, String message) {
		logger.log(level, message);
	}
}
