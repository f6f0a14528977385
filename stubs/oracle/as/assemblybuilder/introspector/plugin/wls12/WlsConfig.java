/* Stands in for the host that loads the extension; the real one cannot be had here. */
package oracle.as.assemblybuilder.introspector.plugin.wls12;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import oracle.as.assemblybuilder.external.common.exception.XmlParseException;
import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XPathHelper;
import oracle.as.assemblybuilder.introspector.plugin.wls12.util.XmlDocumentHelper;

import org.w3c.dom.Document;

/** A domain's configuration: its config/config.xml, or no document where that can't be read. */
public class WlsConfig {
	private final String domainRoot;
	private final XPathHelper xpathHelper = new XPathHelper();
	private final XmlDocumentHelper xmlDocumentHelper = new XmlDocumentHelper();
	private Document configXmlDoc;

	public WlsConfig(String domainRoot) {
		this.domainRoot = domainRoot;
		try {
			configXmlDoc = xmlDocumentHelper.getDocument(new FileInputStream(new File(domainRoot, "config/config.xml")));
		}
		catch (XmlParseException | IOException e) {
			configXmlDoc = null;
		}
	}

	public String getDomainRoot() {
		return domainRoot;
	}

	public Document getConfigXmlDoc() {
		return configXmlDoc;
	}

	public XPathHelper getXpathHelper() {
		return xpathHelper;
	}

	public XmlDocumentHelper getXmlDocumentHelper() {
		return xmlDocumentHelper;
	}
}
