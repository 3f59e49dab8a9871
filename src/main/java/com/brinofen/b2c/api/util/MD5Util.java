/*
 * Computes SHA-1, not MD5, of UTF-8 text or of bytes, as a 40-character lowercase hex string.
 */
package com.brinofen.b2c.api.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具: SHA-1 摘要的小写十六进制串
 */
public class MD5Util {

	public static String sha1(String src) {
		return sha1(src.getBytes(StandardCharsets.UTF_8));
	}

	public static String sha1(byte[] src) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(src);
			StringBuilder sb = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				// Each byte gives two digits, high nibble first; masking with 0xf drops sign
				// extension, so the byte -1 gives "ff".
				sb.append(Character.forDigit((b >> 4) & 0xf, 16));
				sb.append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
