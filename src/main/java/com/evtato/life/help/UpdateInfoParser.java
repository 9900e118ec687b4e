package com.evtato.life.help;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 更新信息解析
 */
public final class UpdateInfoParser {
	/**
	 * 读取更新 XML，根元素的每个子元素为 标签 -> 去掉首尾空白的文本
	 * 
	 * @param in
	 *            XML
	 * @return versioncode 缺失或不是数字时为 null
	 * @throws Exception
	 *             XML 有误
	 */
	public static HashMap<String, String> parse(InputStream in) throws Exception {
		HashMap<String, String> info = new HashMap<String, String>();
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(in).getDocumentElement().getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				info.put(node.getNodeName(), node.getTextContent().trim());
			}
		}
		String code = info.get("versioncode");
		return code != null && code.matches("\\d+") ? info : null;
	}
}
