/*
 * Checks the parsed Coherence model against the reference stub domain and small hand-written
 * domains. It covers query results, unknown and null arguments, descriptor lookup, resources whose
 * descriptor is missing, reading start-argument properties and splitting target lists. The element
 * helper parses XML snippets with the reference domain's document helper so that model classes can
 * be built directly.
 */
package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.plugin.wls12.WlsConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.config.CoherenceWebConfig;
import oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.CoherenceWebDetector;
import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

/**
 * Reading a domain's Coherence configuration and the rules it rests on.
 */
public class CoherenceWebConfigTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final WlsConfig reference = new WlsConfig("stubs/domains/reference");

	@Test
	public void answersQueriesOnTheReferenceDomain() {
		// With a null assembly the detector reports false, even for this domain.
		assertTrue(new CoherenceWebDetector(reference, new Assembly()).hasCoherenceWeb());
		assertFalse(new CoherenceWebDetector(reference, null).hasCoherenceWeb());
		CoherenceWebConfig config = parse(reference);
		CoherenceServerConfig cacheServer = config.getServerConfigs().get(0);
		CoherenceClusterConfig cluster = config.getClusterConfigs().get(0);
		assertEquals("coh_cluster", config.getClusterSystemResourcesConfigs().get(0).getName());
		assertEquals("8088", cluster.getUnicastListenerPort());
		// assertSame shows that the cache server's resource maps to the very cluster object held
		// in the model.
		assertSame(cluster, config.getClusterForCacheServer("cacheserver1"));
		// soa_server1 is not a direct target, so it matches through its WLS cluster soa_cluster,
		// which coh_cluster targets. AdminServer is reached by neither path.
		assertEquals(Arrays.asList(cluster), config.getClustersForManagedServer("soa_server1"));
		assertTrue(config.getClustersForManagedServer("AdminServer").isEmpty());
		assertEquals(Arrays.asList("soa_cluster", "cacheserver1"), config.getTargetsForCluster("coh_cluster"));
		// cacheserver1 appears twice: once as a named target, and once because it names
		// coh_cluster as its resource.
		assertEquals(Arrays.asList(cacheServer, cacheServer), config.getServersForCluster("coh_cluster"));
		assertEquals("machine1", config.getMachineForServer(cacheServer).getName());
		// The cluster's first well known address has the same address and port as cacheserver1.
		assertSame(cacheServer, config.matchServerToWellKnownAddress(cluster.getWellKnownAddresses().get(0)));
	}

	@Test
	public void unknownNamesFindNothing() {
		CoherenceWebConfig config = parse(reference);
		assertNull(config.getClusterForCacheServer("other"));
		assertTrue(config.getClustersForManagedServer("other").isEmpty());
		assertTrue(config.getTargetsForCluster("other").isEmpty());
		assertTrue(config.getServersForCluster("other").isEmpty());
		// A server naming machine m9, which the domain does not define, gets no machine.
		assertNull(config.getMachineForServer(new CoherenceServerConfig(element("<s><machine>m9</machine></s>"), new XPathHelper())));
		// A well known address with neither address nor port matches none of the reference
		// servers.
		assertNull(config.matchServerToWellKnownAddress(new WellKnownAddressConfig(element("<w/>"), new XPathHelper())));
	}

	@Test
	public void nullArgumentsAreRefused() {
		CoherenceWebConfig config = parse(reference);
		assertThrows(IllegalArgumentException.class, () -> config.getClusterForCacheServer(null));
		assertThrows(IllegalArgumentException.class, () -> config.getClustersForManagedServer(null));
		assertThrows(IllegalArgumentException.class, () -> config.getTargetsForCluster(null));
		assertThrows(IllegalArgumentException.class, () -> config.getServersForCluster(null));
		assertThrows(IllegalArgumentException.class, () -> config.getMachineForServer(null));
		assertThrows(IllegalArgumentException.class, () -> config.matchServerToWellKnownAddress(null));
		// The descriptor locator refuses a null path as well.
		assertThrows(IllegalArgumentException.class, () -> new ClusterConfigLocatorImpl(reference).getClusterConfigDocument(null));
	}

	@Test
	public void locatesClusterDescriptors() throws Exception {
		ClusterConfigLocatorImpl locator = new ClusterConfigLocatorImpl(reference);
		// A present descriptor parses to its weblogic-coherence root. A missing file, and below a
		// malformed one, both give null instead of an exception.
		assertEquals("weblogic-coherence", locator.getClusterConfigDocument("coherence/coh_cluster-coherence.xml")
			.getDocumentElement().getNodeName());
		assertNull(locator.getClusterConfigDocument("coherence/missing.xml"));
		File root = folder.newFolder();
		new File(root, "config").mkdir();
		// Truncated XML: the root element is never closed.
		Files.write(new File(root, "config/broken.xml").toPath(), "<weblogic-coherence>".getBytes(StandardCharsets.UTF_8));
		WlsConfig noConfigXml = new WlsConfig(root.getPath());
		assertNull(new ClusterConfigLocatorImpl(noConfigXml).getClusterConfigDocument("broken.xml"));
		// The same folder has no config.xml, so the parser returns null.
		assertNull(parse(noConfigXml));
	}

	@Test
	public void resourceWithoutDescriptorHasNoCluster() throws Exception {
		File root = folder.newFolder();
		new File(root, "config").mkdir();
		Files.write(new File(root, "config/config.xml").toPath(), ("<domain><server><name>ms1</name></server>"
			+ "<coherence-cluster-system-resource><name>c1</name><target>ms1</target>"
			+ "<descriptor-file-name>coherence/missing.xml</descriptor-file-name></coherence-cluster-system-resource></domain>")
			.getBytes(StandardCharsets.UTF_8));
		// The descriptor does not exist, so c1 gets no cluster even though ms1 is its target.
		CoherenceWebConfig config = parse(new WlsConfig(root.getPath()));
		assertTrue(config.getClusterConfigs().isEmpty());
		assertTrue(config.getClustersForManagedServer("ms1").isEmpty());
		// The resource itself is still recorded, with its targets.
		assertEquals(Arrays.asList("ms1"), config.getTargetsForCluster("c1"));
	}

	@Test
	public void readsStartArgumentProperties() {
		CoherenceServerConfig server = new CoherenceServerConfig(element("<s><coherence-server-start><arguments>"
			+ "-Dbare -Da=1 -Da=2</arguments></coherence-server-start></s>"), new XPathHelper());
		// A property without '=' reads as an empty string, and a repeated one gives its first
		// value. An absent property, or a server without start arguments, gives null.
		assertEquals("", server.getStartArgumentProperty("bare"));
		assertEquals("1", server.getStartArgumentProperty("a"));
		assertNull(server.getStartArgumentProperty("absent"));
		assertNull(new CoherenceServerConfig(element("<s/>"), new XPathHelper()).getStartArgumentProperty("a"));
	}

	@Test
	public void splitsTargetLists() {
		// Targets split on the comma only, so the space before b is kept. With no target element
		// the list is empty.
		assertEquals(Arrays.asList("a", " b"), new CoherenceClusterSystemResourceConfig(
			element("<r><target>a, b</target></r>"), new XPathHelper()).getTargetList());
		assertEquals(Collections.emptyList(), new CoherenceClusterSystemResourceConfig(element("<r/>"), new XPathHelper()).getTargetList());
	}

	private CoherenceWebConfig parse(WlsConfig config) {
		return new CoherenceWebConfigParserImpl(config, new ClusterConfigLocatorImpl(config)).parseConfig();
	}

	private Element element(String xml) {
		try {
			// Turns checked parse exceptions into IllegalStateException so tests can call this
			// inline.
			return reference.getXmlDocumentHelper().getDocument(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
				.getDocumentElement();
		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
