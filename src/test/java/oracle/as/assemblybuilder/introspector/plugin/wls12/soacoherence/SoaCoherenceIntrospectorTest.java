/*
 * Drives the whole extension as the host does: it registers WLST and UtilFactory services in a
 * ServiceContext, starts the activator, and fetches the registered extension. A WlsConfigService
 * registration selects the domain. Registering another one between dehydrate and rehydrate stands
 * for moving to a deployed domain. The WlstHelperService keeps each script call in its calls list
 * as the list of its arguments, and the rehydrate tests inspect that list.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.plugin.ext.IntrospectorPluginExtension;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlsConfigService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.ext.WlstHelperService;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.SoaCoherenceActivator;
import oracle.as.assemblybuilder.spif.ServiceContext;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The extension's jobs, joined through the activator as the host does.
 */
public class SoaCoherenceIntrospectorTest {

	/**
	 * Expected capture for soa_server1 in the reference domain. Address values have become ${...}
	 * references, while -Xms512m and the port 8088 stay literal.
	 */
	private static final String TEMPLATE = "-Xms512m -Dtangosol.coherence.wka1=${soa_server1} -Dtangosol.coherence.wka2=${soa_server2}"
		+ " -Dtangosol.coherence.localhost=${soa_server1} -Dtangosol.coherence.wka1.port=8088";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ServiceContext context = new ServiceContext();
	private final WlstHelperService wlst = new WlstHelperService();
	private final Assembly assembly = new Assembly();
	private IntrospectorPluginExtension extension;

	@Before
	public void start() {
		// Every test starts on the reference stub domain, and tests switch domains by calling
		// useDomain again.
		useDomain("stubs/domains/reference");
		context.createRegistrar(WlstHelperService.class).register(wlst);
		context.createRegistrar(UtilFactory.class).register(new UtilFactory());
		new SoaCoherenceActivator().start(context);
		// The activator registered the extension, and it is fetched back from the same context.
		extension = context.createRegistrar(IntrospectorPluginExtension.class).getSingletonInstance();
	}

	@Test
	public void describesItself() {
		extension.initialize(null);
		assertEquals("SOACoherence12", extension.getName());
		assertEquals("Oracle SOA Coherence 12c", extension.getLongName());
		assertEquals("WLS12", extension.getParentName());
		assertEquals("WLS12", extension.getParentPluginName());
		assertFalse(extension.isAlias());
		assertTrue(extension.getJobParameters().isEmpty());
		assertTrue(extension.getDescription().startsWith("Inspects and captures Coherence configuration"));
	}

	@Test
	public void dehydrateCapturesTemplates() {
		extension.createDehydrator().dehydrate(assembly);
		assertEquals("soa_server1,soa_server2", assembly.getProperty("SOACoherence12.servers"));
		assertEquals(TEMPLATE, assembly.getProperty("SOACoherence12.soa_server1.arguments"));
		// Three properties: the servers list plus one arguments property for each of the two
		// captured servers.
		assertEquals(3, assembly.size());
	}

	@Test
	public void rehydrateAppliesDeployedAddresses() {
		extension.createDehydrator().dehydrate(assembly);
		// Rehydrate reads addresses from the deployed stub domain, so the references resolve to
		// its hosts.
		useDomain("stubs/domains/deployed");
		extension.createRehydrator().rehydrate(assembly);
		// One WLST call per captured server, in the order they were captured.
		assertEquals(2, wlst.calls.size());
		assertEquals(Arrays.asList("soa_server1", TEMPLATE.replace("${soa_server1}", "deployhost1.example.com")
			.replace("${soa_server2}", "deployhost2.example.com")), wlst.calls.get(0));
		assertEquals("soa_server2", wlst.calls.get(1).get(0));
	}

	@Test
	public void domainWithoutCoherenceCapturesNothing() throws Exception {
		// This domain has Coherence-style start arguments but no Coherence configuration, so the
		// detector stops the dehydrator.
		useDomain(domain("<domain><server><name>s1</name><server-start><arguments>-Dtangosol.coherence.wka1=h"
			+ "</arguments></server-start></server></domain>"));
		extension.createDehydrator().dehydrate(assembly);
		// An empty folder has no config.xml at all, and must also capture nothing.
		useDomain(folder.newFolder().getPath());
		extension.createDehydrator().dehydrate(assembly);
		assertTrue(assembly.isEmpty());
		// With no servers property, the rehydrator makes no WLST calls.
		extension.createRehydrator().rehydrate(assembly);
		assertTrue(wlst.calls.isEmpty());
	}

	@Test
	public void deployedDomainWithoutReferencedAddressSkipsServer() throws Exception {
		extension.createDehydrator().dehydrate(assembly);
		// soa_server2 has no listen address here. Both captured templates reference it, so both
		// servers are skipped.
		useDomain(domain("<domain><server><name>soa_server1</name><listen-address>h1</listen-address></server>"
			+ "<server><name>soa_server2</name></server></domain>"));
		extension.createRehydrator().rehydrate(assembly);
		assertTrue(wlst.calls.isEmpty());
	}

	@Test
	public void loadsScriptsFromClasspath() throws Exception {
		try (BufferedReader script = new BufferedReader(new InputStreamReader(CoherenceWebScripts.getResourceAsStream(
			CoherenceWebScripts.toScriptResource(CoherenceWebScripts.EMBEDDED_START_PY)), StandardCharsets.UTF_8))) {
			// The first line of the embedded start script names the script file.
			assertTrue(script.readLine().contains("embeddedstartargs.py"));
		}
		try {
			// A missing resource throws FileNotFoundException, and its message is the resource
			// path.
			CoherenceWebScripts.getResourceAsStream(CoherenceWebScripts.toScriptResource("missing.py"));
			fail();
		}
		catch (FileNotFoundException e) {
			assertEquals(CoherenceWebScripts.toScriptResource("missing.py"), e.getMessage());
		}
	}

	private void useDomain(String domainRoot) {
		// The tests rely on this later registration taking effect for the dehydrate and rehydrate
		// calls that follow.
		context.createRegistrar(WlsConfigService.class).register(new WlsConfigService(domainRoot));
	}

	private String domain(String configXml) throws Exception {
		// Builds a throwaway domain root whose config/config.xml holds the given XML in UTF-8.
		File root = folder.newFolder();
		new File(root, "config").mkdir();
		Files.write(new File(root, "config/config.xml").toPath(), configXml.getBytes(StandardCharsets.UTF_8));
		return root.getPath();
	}
}
