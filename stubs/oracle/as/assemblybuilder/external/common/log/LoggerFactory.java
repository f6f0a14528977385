/* Stands in for the host that loads the extension; the real one cannot be had here. */
package oracle.as.assemblybuilder.external.common.log;

public class LoggerFactory {
	public static Logger getLogger() {
		return new Logger(java.util.logging.Logger.getLogger("oracle.as.assemblybuilder"));
	}
}
