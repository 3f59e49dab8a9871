/*
 * Turns a ROOT/HEAD/BODY XML response into an InitRespbean using a pull parser. parser gets its
 * reader from getXmlPullParser, lets parserHead step over every HEAD child, then copies EXISTNEW,
 * PROMPT, NEWVERID and NEWVERURL out of BODY. Each child must be a text-only element. Any
 * structural mismatch throws inside the try, and parser turns that into a null result, so callers
 * see either a filled bean or null.
 */
package com.brinofen.b2c.api.beans.parser;

import com.brinofen.b2c.api.beans.InitRespbean;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class InitRespParser {

	public InitRespbean parser(String resp) {
		InitRespbean responseBean = null;
		XmlPullParser parser = getXmlPullParser(resp);
		if (parser == null) {
			return null;
		}
		try {
			responseBean = new InitRespbean();
			// The first next() moves from the document start onto ROOT. next() reports whitespace
			// as TEXT events, so the response needs no whitespace between tags for the require
			// checks and the START_TAG loops to pass.
			parser.next();
			parser.require(XmlPullParser.START_TAG, null, "ROOT");
			parser.next();
			parserHead(parser, responseBean);
			parser.require(XmlPullParser.START_TAG, null, "BODY");
			// Each pass handles one BODY child. The loop stops at the first event that is not a
			// start tag, and that event must be BODY's end tag.
			while (parser.next() == XmlPullParser.START_TAG) {
				String name = parser.getName();
				if (name != null && name.equals("EXISTNEW")) {
					responseBean.setExistnew(parser.nextText());
				} else if (name != null && name.equals("PROMPT")) {
					responseBean.setPrompt(parser.nextText());
				} else if (name != null && name.equals("NEWVERID")) {
					responseBean.setNewVerId(parser.nextText());
				} else if (name != null && name.equals("NEWVERURL")) {
					responseBean.setNewVerUrl(parser.nextText());
				} else {
					// Unknown children are read and dropped. nextText throws if a child holds
					// nested elements, and that fails the whole parse.
					parser.nextText();
				}
				parser.require(XmlPullParser.END_TAG, null, name);
			}
			parser.require(XmlPullParser.END_TAG, null, "BODY");
			parser.next();
			parser.require(XmlPullParser.END_TAG, null, "ROOT");
			parser.next();
			parser.require(XmlPullParser.END_DOCUMENT, null, null);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return responseBean;
	}

	// 获取XmlPullParser对象
	public XmlPullParser getXmlPullParser(String responseText) {
		XmlPullParser parser = null;
		try {
			// If the factory fails, null is returned, and parser() then returns null as well.
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			if (responseText != null) {
				parser.setInput(new StringReader(responseText));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parser;
	}

	// 解析HEAD标签
	public void parserHead(XmlPullParser parser, InitRespbean responseBean)
			throws Exception {
		// Expects the cursor on HEAD's start tag and leaves it on the event after HEAD's end tag.
		// Every child's text is read and discarded, RSPCD and ERRORINFO included.
		parser.require(XmlPullParser.START_TAG, null, "HEAD");
		while (parser.next() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			if (name != null && name.equals("ERRORINFO")) {
				parser.nextText();
			} else if (name != null && name.equals("RSPMSG")) {
				parser.nextText();
			} else if (name != null && name.equals("RSPCD")) {
				parser.nextText();
			} else {
				parser.nextText();
			}
			parser.require(XmlPullParser.END_TAG, null, name);
		}
		parser.require(XmlPullParser.END_TAG, null, "HEAD");
		parser.next();
	}
}
