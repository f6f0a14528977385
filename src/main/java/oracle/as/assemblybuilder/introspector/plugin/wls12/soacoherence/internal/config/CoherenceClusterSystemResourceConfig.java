package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;

import org.w3c.dom.Element;

/**
 * Model for a coherence-cluster-system-resource MBean element: its name, targets and descriptor
 * file.
 */
public class CoherenceClusterSystemResourceConfig {
	
	private static final String TARGET_DELIMITER = ",";
	
	private String name;
	
	private String target;
	private String descriptorFileName;

	/**
	 * Extracts target and descriptor file information from Coherence cluster system resource
	 * MBean configuration stored within an XML element.
	 * 
	 * @param resourceElement XML element for the Coherence cluster system resource MBean
	 * @param xpathHelper XPath search helper
	 * @throws IllegalArgumentException if <tt>resourceElement</tt> or <tt>xpathHelper</tt> parameters are null
	 */
	public CoherenceClusterSystemResourceConfig(Element resourceElement, XPathHelper xpathHelper) {
		if (resourceElement == null) {
			throw new IllegalArgumentException("null configuration element");
		}
		if (xpathHelper == null) {
			throw new IllegalArgumentException("null XPath helper");
		}
		
		name = getElementText(xpathHelper, "name", resourceElement);
		target = getElementText(xpathHelper, "target", resourceElement);
		descriptorFileName = getElementText(xpathHelper, "descriptor-file-name", resourceElement);
	}
	
	/**
	 * Gets the name of the Coherence cluster system resource.
	 * 
	 * @return name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Gets the names of the target(s) assigned to the Coherence cluster system resource.
	 * 
	 * @return target names, possibly <code>null</code>
	 */
	public String getTarget() {
		return target;
	}
	
	/**
	 * Gets the names of the target(s) assigned to the Coherence cluster system resource.
	 * 
	 * @return target names list, possibly empty
	 */
	public List<String> getTargetList() {
		if (getTarget() == null) { 
			return Collections.emptyList();
		}
		
		// Split on commas only, without trimming, so "s1, s2" yields " s2" with a leading space;
		// an empty target gives one empty name.
		String[] targetArray = getTarget().split(TARGET_DELIMITER);
		// The list is fixed-size and backed by the array; callers cannot add or remove entries.
		return Arrays.asList(targetArray);
	}
	
	/**
	 * Gets the Coherence cluster configuration filename.
	 * 
	 * @return filename, or <code>null</code> if not present
	 */
	public String getDescriptorFileName() {
		return descriptorFileName;
	}
	
	private String getElementText(XPathHelper helper, String path, Element configElement) {
		return helper.getString(path + "/text()", configElement);
	}
}
