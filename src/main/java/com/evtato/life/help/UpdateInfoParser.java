package com.evtato.life.help;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the update server's XML.
 */
public final class UpdateInfoParser {
	/**
	 * @param in
	 *            the update XML
	 * @return each child element of the root as tag -> trimmed text, or null without a versioncode
	 * @throws Exception
	 *             on malformed XML
	 */
	public static HashMap<String, String> parse(InputStream in) throws Exception {
		HashMap<String, String> info = new HashMap<String, String>();
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(in).getDocumentElement().getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			// Text and comment nodes between tags are skipped. A repeated tag keeps only its last
			// value.
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				info.put(node.getNodeName(), node.getTextContent().trim());
			}
		}
		return info.get("versioncode") != null ? info : null;
	}
}
