/* Stands in for the host that loads the extension; the real one cannot be had here. */
package oracle.as.assemblybuilder.external.common.exception;

public class XmlParseException extends Exception {
	private static final long serialVersionUID = 1L;

	public XmlParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
