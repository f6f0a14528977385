/*
 * Applies captured start arguments to the currently configured domain. It reads the comma-joined
 * servers property written by the dehydrator and replaces each ${server} reference with that
 * server's listen address in this domain. It then runs the embedded start script through WLST once
 * per server, passing the server name and the resolved arguments. A server whose template names a
 * server without a listen address is skipped with a warning, and the other servers still run.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.embedded;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.Rehydrator;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.BasePluginServiceRegistrar;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.CoherenceWebScripts;

/**
 * Points the captured start arguments at the deployed domain's listen addresses and applies each
 * server's through WLST.
 */
public class EmbeddedCoherenceRehydrator implements Rehydrator {
	
	/**
	 * Group 1 is the text between ${ and }, for example soa_server1 from ${soa_server1}.
	 */
	private static final Pattern SERVER_REFERENCE = Pattern.compile("\\$\\{([^}]*)\\}");
	
	private final Logger logger = LoggerFactory.getLogger();
	private final BasePluginServiceRegistrar baseServices;
	private final UtilFactory utilFactory;

	public EmbeddedCoherenceRehydrator(BasePluginServiceRegistrar baseServices, UtilFactory utilFactory) {
		this.baseServices = baseServices;
		this.utilFactory = utilFactory;
	}

	@Override
	public void rehydrate(Assembly rootAssembly) {
		String servers = rootAssembly.getProperty(EmbeddedCoherenceDehydrator.SERVERS_PROPERTY);
		// The property is absent when the dehydrator captured nothing.
		if (servers == null) {
			return;
		}
		// Addresses come from the domain configured now, not the one that was dehydrated, so
		// references resolve to the deployed hosts.
		Map<String, String> addresses = EmbeddedCoherenceDehydrator.getListenAddresses(
			baseServices.getWlsConfigService().getWlsConfig());
		for (String server : servers.split(",")) {
			String arguments = resolveArguments(server, rootAssembly.getProperty(
				EmbeddedCoherenceDehydrator.PROPERTY_PREFIX + server + EmbeddedCoherenceDehydrator.ARGUMENTS_SUFFIX), addresses);
			if (arguments != null) {
				applyArguments(server, arguments);
			}
		}
	}

	/**
	 * Replaces each <tt>${server}</tt> reference with that server's listen address.
	 * 
	 * @return arguments, or <code>null</code> if a referenced server has no listen address
	 */
	private String resolveArguments(String server, String template, Map<String, String> addresses) {
		Matcher matcher = SERVER_REFERENCE.matcher(template);
		StringBuffer arguments = new StringBuffer();
		while (matcher.find()) {
			String address = addresses.get(matcher.group(1));
			if (address == null) {
				logger.log(Level.WARNING, "Start arguments of " + server + " left unchanged: "
					+ matcher.group(1) + " has no listen address in the deployed domain");
				// Returning null drops the whole server even if other references resolved, so a
				// partly resolved line is never applied.
				return null;
			}
			// quoteReplacement keeps any $ or backslash in an address literal. appendReplacement
			// copies the text before each match.
			matcher.appendReplacement(arguments, Matcher.quoteReplacement(address));
		}
		// Adds the text after the last reference. A template with no references comes back
		// unchanged.
		matcher.appendTail(arguments);
		return arguments.toString();
	}

	private void applyArguments(String server, String arguments) {
		// The script is reopened for each server and closed by try-with-resources after each WLST
		// run.
		try (InputStream script = CoherenceWebScripts.getResourceAsStream(
			CoherenceWebScripts.toScriptResource(CoherenceWebScripts.EMBEDDED_START_PY))) {
			baseServices.getWlstHelperService().executeScript(script, server, arguments);
		}
		catch (IOException e) {
			// A script that cannot be loaded is logged, and the loop in rehydrate goes on to the
			// next server.
			logger.log(Level.WARNING, "Script could not be loaded: " + e.getMessage());
		}
	}
}
