/*
 * Builds signed request XML: a ROOT holding HEAD fields, then a BODY with SERLNO first followed by
 * caller-supplied name/value elements, then a SIGNATURE. The signature is a Base64 HMAC-SHA1 over
 * the message built so far, with whitespace, the XML declaration and the ROOT tags stripped. The
 * first buildMessage writes device fields, a fresh MCID and a clock-based SERLNO and signs with
 * getHmacSigned. The second takes header values and SERLNO from Global.STORE_BEAN and signs
 * through Global and StringUtil.
 */
package com.brinofen.b2c.api.core;

import com.brinofen.b2c.api.util.EncodeUtil;
import com.brinofen.b2c.api.util.Global;
import com.brinofen.b2c.api.util.StringUtil;

import pelberex.epay.app.android.BuildConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class XmlBuildHelper {

	static final String head = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";

	private static void printArray(String[] arr) {
		if (arr != null) {
			StringBuffer buffer = new StringBuffer("[");
			for (int i = 0; i < arr.length; i++) {
				buffer.append(arr[i]);
				buffer.append(", ");
			}
			buffer.append("]");
		}
	}

	/**
	 * bodyNameArray and bodyArray are parallel. Element i is written only when bodyArray[i] is
	 * non-null, and bodyArray must be at least as long as bodyNameArray. Names and values are
	 * inserted without XML escaping.
	 */
	public static String buildMessage(String markcode, String imsi,
			String imei, String txncd, String[] bodyNameArray,
			String[] bodyArray) {
		printArray(bodyNameArray);
		printArray(bodyArray);

		StringBuffer buffer = new StringBuffer(head);
		buffer.append("<ROOT>");
		buffer.append("<HEAD>");
		buffer.append("<TXNCD>");
		buffer.append(txncd);
		buffer.append("</TXNCD>");
		buffer.append("<VERSION>");
		buffer.append("3.1.0");
		buffer.append("</VERSION>");
		buffer.append("<PLAT>");
		buffer.append("3");
		buffer.append("</PLAT>");
		buffer.append("<MCID>");
		buffer.append(createMCID());
		buffer.append("</MCID>");

		// 采集设备唯一标识
		buffer.append("<MAC>");
		if (markcode != null) {
			buffer.append(markcode);
		}
		buffer.append("</MAC>");

		// sim卡序列号
		buffer.append("<IMSI>");
		// All three device fields are appended only when markcode is non-null; a null imsi or imei
		// leaves its element empty.
		if (markcode != null && imsi != null) {
			buffer.append(imsi);
		}
		buffer.append("</IMSI>");

		// 手机设备号
		buffer.append("<IMEI>");
		if (markcode != null && imei != null) {
			buffer.append(imei);
		}

		buffer.append("</IMEI>");
		buffer.append("</HEAD>");

		buffer.append("<BODY>");
		buffer.append("<SERLNO>");
		// SERLNO is the current time in milliseconds, so two messages built in the same
		// millisecond share it.
		buffer.append("" + System.currentTimeMillis());
		buffer.append("</SERLNO>");
		if ((bodyNameArray != null) && (bodyArray != null)) {
			for (int i = 0; i < bodyNameArray.length; i++) {
				if (bodyArray[i] != null) {
					buffer.append("<" + bodyNameArray[i] + ">");
					buffer.append(bodyArray[i]);
					buffer.append("</" + bodyNameArray[i] + ">");
				}
			}
		}
		buffer.append("</BODY>");

		// The snapshot is taken before SIGNATURE is appended, so the signature covers only the
		// declaration, HEAD and BODY, which replaceBlank then trims further.
		String tmpStr = buffer.toString().trim();

		buffer.append("<SIGNATURE>");
		// If signing throws, the message is still returned with an empty SIGNATURE element.
		try {
			buffer.append(getHmacSigned(replaceBlank(tmpStr)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		buffer.append("</SIGNATURE>");

		buffer.append("</ROOT>");
		return buffer.toString();
	}

	/**
	 * Yields 32 digits: 14 from the yyyyMMddHHmmss clock reading followed by 18 from createRandom.
	 */
	private static String createMCID() {
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		return timeStamp + createRandom(18);
	}

	private static String createRandom(int length) {
		String retStr = "";
		String strTable = "1234567890";
		int len = strTable.length();
		boolean bDone = true;
		do {
			retStr = "";
			int count = 0;
			for (int i = 0; i < length; i++) {
				// Math.random() is below 1, so intR always falls between 0 and 9 and is a valid
				// index into strTable.
				double dblR = Math.random() * len;
				int intR = (int) Math.floor(dblR);
				char c = strTable.charAt(intR);
				if (('0' <= c) && (c <= '9'))
					count++;
				retStr += strTable.charAt(intR);
			}
			// Every character in strTable is a digit, so count equals length; any length
			// of 2 or more ends the loop after one pass, while values below 2 never end it.
			if (count >= 2) {
				bDone = false;
			}
		} while (bDone);
		return retStr;
	}

	/**
	 * The pattern's first alternative matches every whitespace run, so all whitespace is deleted,
	 * including any inside values. The head "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" loses
	 * its three spaces and then equals xmlHead exactly, so it is removed along with the ROOT tags,
	 * leaving <HEAD>...</HEAD><BODY>...</BODY>. A null input gives an empty string.
	 */
	private static String replaceBlank(String str) {
		String xmlHead = "<?xml" + "version=\"1.0\"" + "encoding=\"UTF-8\"?>";
		String dest = "";
		if (str != null) {
			Pattern p = Pattern.compile("\\s*|\t|\r|\f|\n|");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("").replace(xmlHead, "").replace("<ROOT>", "")
					.replace("</ROOT>", "");
		}
		return dest;
	}

	// 计算HMAC值
	public static String getHmacSigned(String dataStr) throws Exception {

		// trim() drops any surrounding whitespace from the configured secret before its UTF-8
		// bytes become the key.
		String appSecret = BuildConfig.IPOS_APP_SECRET;
		String hashAlgorithmName = "HmacSHA1";
		SecretKey key = new SecretKeySpec(appSecret.trim().getBytes("UTF-8"),
				hashAlgorithmName);
		Mac mac = Mac.getInstance(hashAlgorithmName);
		mac.init(key);
		byte[] bytes = mac.doFinal(dataStr.getBytes("UTF-8"));
		// The 20-byte HMAC-SHA1 digest is Base64-encoded by EncodeUtil, and the result is turned
		// into a String with the platform default charset.
		return new String(EncodeUtil.encodeBase64(bytes));
	}

	/**
	 * Unlike the other builder, this one takes OS, Version, UA and SERLNO from Global.STORE_BEAN
	 * and sends SESSIONID, MCID, DEVICEID, MAC, IMSI, IMEI and DEVID empty. The body and signature
	 * steps follow the same order.
	 */
	public static String buildMessage(String txncd, String[] bodyNameArray,
			String[] bodyArray, String keyId) {
		printArray(bodyNameArray);
		printArray(bodyArray);
		StringBuffer buffer = new StringBuffer(head);

		buffer.append("<ROOT>");
		buffer.append("<HEAD>");
		buffer.append("<TXNCD>");
		buffer.append(txncd);
		buffer.append("</TXNCD>");
		
		buffer.append("<MBL_OS>");
		buffer.append(Global.STORE_BEAN.OS);
		buffer.append("</MBL_OS>");
		buffer.append("<VERSION>");
		buffer.append(Global.STORE_BEAN.Version);
		buffer.append("</VERSION>");

		buffer.append("<SESSIONID>");
		buffer.append("</SESSIONID>");
		buffer.append("<ACCCNL>");
		buffer.append("1");
		buffer.append("</ACCCNL>");
		buffer.append("<UA>");
		buffer.append(Global.STORE_BEAN.UA);
		buffer.append("</UA>");
		buffer.append("<EXTERNALAPPNAME>");
		buffer.append("");
		buffer.append("</EXTERNALAPPNAME>");
		
		buffer.append("<PLAT>");
		buffer.append("3");
		buffer.append("</PLAT>");
		buffer.append("<MCID>");
		buffer.append("");
		buffer.append("</MCID>");
		buffer.append("<DEVICEID>");
		buffer.append("");
		buffer.append("</DEVICEID>");
		// 采集设备唯一标识
		buffer.append("<MAC>");
		buffer.append("");
		buffer.append("</MAC>");

		// sim卡序列号
		buffer.append("<IMSI>");
		buffer.append("");
		buffer.append("</IMSI>");
		// 手机设备号
		buffer.append("<IMEI>");
		buffer.append("");
		buffer.append("</IMEI>");
		
		buffer.append("<DEVID>");
		buffer.append("");
		buffer.append("</DEVID>");
		
		buffer.append("</HEAD>");
		buffer.append("<BODY>");
		buffer.append("<SERLNO>");
		buffer.append(Global.STORE_BEAN.getSerlno());
		buffer.append("</SERLNO>");
		if ((bodyNameArray != null) && (bodyArray != null)) {
			for (int i = 0; i < bodyNameArray.length; i++) {
				if (bodyArray[i] != null) {
					buffer.append("<" + bodyNameArray[i] + ">");
					buffer.append(bodyArray[i]);
					buffer.append("</" + bodyNameArray[i] + ">");
				}
			}
		}
		buffer.append("</BODY>");
		// The snapshot is taken at the same point as in the other builder, but blank removal and
		// signing go through StringUtil and Global, so the signed form is whatever those produce.
		String tmpStr = buffer.toString().trim();
		buffer.append("<SIGNATURE>");
		try {
			buffer.append(Global.getHmacSigned(StringUtil
					.replaceBlank(tmpStr)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		buffer.append("</SIGNATURE>");
		buffer.append("</ROOT>");

		return buffer.toString();
	}
}
