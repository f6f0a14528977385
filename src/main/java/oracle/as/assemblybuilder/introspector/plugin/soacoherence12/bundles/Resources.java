/*
 * Supplies a one-entry resource bundle that maps the extension description key to its English
 * text, which SoaCoherenceIntrospector.getDescription reads through ResourceBundle.getBundle.
 */
package oracle.as.assemblybuilder.introspector.plugin.soacoherence12.bundles;

import java.util.ListResourceBundle;

/**
 *
 * Resources bundle for the Coherence Web introspector extension.
 */
public class Resources extends ListResourceBundle
{
	private static final long serialVersionUID = -2666173945015219666L;
	
	/**
	 * Public so callers can pass to getString the same key that getContents registers.
	 */
	public static final String DESC_SOACOHERENCE_EXTENSION = "WPO-111751";
	private final Object[][] contents =
		{
			{
				DESC_SOACOHERENCE_EXTENSION,
				"Inspects and captures Coherence configuration specified within"
				+ " SOA managed server start arguments to enable SOA cluster high availability."
			}
		};

	/** {@inheritDoc} */
	@Override
	protected Object[][] getContents() {
		return contents;
	}
}
