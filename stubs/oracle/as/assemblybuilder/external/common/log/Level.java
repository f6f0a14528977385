/* Stands in for the host that loads the extension; the real one cannot be had here. */
package oracle.as.assemblybuilder.external.common.log;

public class Level extends java.util.logging.Level {
	private static final long serialVersionUID = 1L;

	public static final Level FINE = new Level("FINE", java.util.logging.Level.FINE.intValue());
	public static final Level WARNING = new Level("WARNING", java.util.logging.Level.WARNING.intValue());

	private Level(String name, int value) {
		super(name, value);
	}
}
