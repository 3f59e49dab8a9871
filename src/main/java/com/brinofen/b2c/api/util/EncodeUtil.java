/*
 * Base64-encodes bytes on one line, with no line breaks added.
 */
package com.brinofen.b2c.api.util;

import android.util.Base64;

/**
 * 编码工具
 */
public class EncodeUtil {

	/** Base64 编码, 不换行 */
	public static byte[] encodeBase64(byte[] data) {
		return Base64.encode(data, Base64.NO_WRAP);
	}
}
