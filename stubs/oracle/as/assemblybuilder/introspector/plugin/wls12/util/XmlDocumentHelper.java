/* Stands in for the host that loads the extension; the real one cannot be had here. */
package oracle.as.assemblybuilder.introspector.plugin.wls12.util;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.as.assemblybuilder.external.common.exception.XmlParseException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class XmlDocumentHelper {
	/** Parses without namespaces, so that paths such as /domain/server match; closes the stream. */
	public Document getDocument(InputStream stream) throws XmlParseException, IOException {
		try (InputStream in = stream) {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		}
		catch (SAXException | ParserConfigurationException e) {
			throw new XmlParseException(e.getMessage(), e);
		}
	}
}
