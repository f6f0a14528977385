package oracle.as.assemblybuilder.introspector.plugin.wls12.soacoherence.internal.config;

import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;

import org.w3c.dom.Element;

/**
 * Model for the <tt>machine</tt> and <tt>unix-machine</tt> elements.
 */
public class MachineConfig {
	
	/**
	 * Matched by exact equals against a server's machine name in getMachineForServer.
	 */
	private String name;

	/**
	 * Extracts machine information from its XML element.
	 * 
	 * @param machineElement XML element for the machine
	 * @param xpathHelper XPath search helper
	 * @throws IllegalArgumentException if <tt>machineElement</tt> or <tt>xpathHelper</tt> parameters are null
	 */
	MachineConfig(Element machineElement, XPathHelper xpathHelper) {
		if (machineElement == null) {
			throw new IllegalArgumentException("null configuration element");
		}
		if (xpathHelper == null) {
			throw new IllegalArgumentException("null XPath helper");
		}
		
		// Only the element's direct name text is read.
		name = xpathHelper.getString("name/text()", machineElement);
	}

	/**
	 * Gets the machine name.
	 * 
	 * @return name
	 */
	public String getName() {
		return name;
	}
}
