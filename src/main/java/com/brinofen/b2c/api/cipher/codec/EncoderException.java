/*
 * Checked exception that carries only a message string, with no cause.
 */
package com.brinofen.b2c.api.cipher.codec;

public class EncoderException extends Exception {
	public EncoderException(String pMessage) {
		super(pMessage);
	}
}
