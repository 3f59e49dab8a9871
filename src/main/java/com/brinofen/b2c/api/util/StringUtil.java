/*
 * Prepares XML for signing by removing all whitespace, then the XML declaration and the ROOT tags.
 */
package com.brinofen.b2c.api.util;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

	private static final Pattern BLANK = Pattern.compile("\\s+");
	/**
	 * Written without spaces because whitespace is removed first, which leaves the declaration in
	 * exactly this form.
	 */
	private static final String XML_HEAD = "<?xml" + "version=\"1.0\"" + "encoding=\"UTF-8\"?>";

	/**
	 * 签名前整理报文: 去掉全部空白字符, 再去掉XML声明和ROOT标签(与XmlBuildHelper中的做法相同)
	 */
	public static String replaceBlank(String str) {
		if (str == null) {
			return "";
		}
		return BLANK.matcher(str).replaceAll("").replace(XML_HEAD, "")
				.replace("<ROOT>", "").replace("</ROOT>", "");
	}
}
