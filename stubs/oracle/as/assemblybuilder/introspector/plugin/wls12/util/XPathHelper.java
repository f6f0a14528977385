/* Stands in for the host that loads the extension; the real one cannot be had here. */
package oracle.as.assemblybuilder.introspector.plugin.wls12.util;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XPathHelper {
	private final XPath xpath = XPathFactory.newInstance().newXPath();

	/** Text of the first match, or null where nothing matches. */
	public String getString(String path, Node context) {
		try {
			Node node = (Node) xpath.evaluate(path, context, XPathConstants.NODE);
			return node == null ? null : node.getTextContent();
		}
		catch (XPathExpressionException e) {
			return null;
		}
	}

	/** All matches, empty where nothing matches. */
	public NodeList getNodeList(String path, Node context) {
		try {
			return (NodeList) xpath.evaluate(path, context, XPathConstants.NODESET);
		}
		catch (XPathExpressionException e) {
			return new NodeList() {
				@Override
				public Node item(int index) {
					return null;
				}

				@Override
				public int getLength() {
					return 0;
				}
			};
		}
	}
}
