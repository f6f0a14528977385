/* Stands in for the host that loads the extension; the real one cannot be had here. */
package oracle.as.assemblybuilder.introspector.plugin.wls12.ext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Cannot run WLST: prints the script's first line and the arguments, and keeps each call's arguments. */
public class WlstHelperService {
	public final List<List<String>> calls = new ArrayList<>();

	public void executeScript(InputStream script, String... arguments) {
		try {
			String firstLine = new BufferedReader(new InputStreamReader(script, "UTF-8")).readLine();
			System.out.println("WLST " + firstLine + " " + Arrays.toString(arguments));
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		calls.add(Arrays.asList(arguments));
	}
}
