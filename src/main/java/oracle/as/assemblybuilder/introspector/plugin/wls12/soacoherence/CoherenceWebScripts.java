/*
 * Builds classpath resource paths for the plugin's Python scripts and opens them through a
 * FileHandler obtained for this class's class loader. Callers pass a name from toScriptResource to
 * getResourceAsStream to read a script.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence;

import java.io.FileNotFoundException;
import java.io.InputStream;

import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.util.FileHandler;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.util.FileHandlerFactory;

/** 
 * Resource name constants for all SOA Coherence Web scripts.
 * 
 */
public class CoherenceWebScripts {
	
	public static final String START_EDIT_PY = "startEdit.py";
	public static final String NODEMANAGER_PY = "nodemanager.py";
	public static final String NODEMANAGER_PROVIS_PY = "nodemanager_provisional.py";
	public static final String NM_OPS_PY = "nm_operations.py";
	public static final String MULTICAST_PY = "multicast.py";
	public static final String UNICAST_PY = "unicast.py";
	public static final String WELLKNOWNADDRESS_PY = "wellknownaddress.py";
	public static final String EMBEDDED_START_PY = "embeddedstartargs.py";
	
	private static final String SCRIPT_RESOURCE_ROOT =
		"scripts/assemblybuilder/introspector/plugin/wls12/soacoherence/";
	
	/**
	 * Prefixes the name with the fixed root, so toScriptResource(UNICAST_PY) yields
	 * "scripts/assemblybuilder/introspector/plugin/wls12/soacoherence/unicast.py". The name is not
	 * checked, so a null argument produces a path ending in "null".
	 */
	public static String toScriptResource(String scriptName)
	{
		return SCRIPT_RESOURCE_ROOT + scriptName;
	}
       
	/**
	 * Expects a full resource path such as toScriptResource returns; a bare script name is not
	 * prefixed here.
	 */
	public static InputStream getResourceAsStream(String resourcePath) throws FileNotFoundException {
		FileHandler fileHandler = FileHandlerFactory.getFileHandler(CoherenceWebScripts.class.getClassLoader());
		return fileHandler.getFile(resourcePath);
	}
}
