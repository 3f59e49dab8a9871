/*
 * Checked exception that carries only a message string, with no cause.
 */
package com.brinofen.b2c.api.cipher.codec;

public class DecoderException extends java.lang.Exception {
	public DecoderException(String pMessage) {
		super(pMessage);
	}
}
