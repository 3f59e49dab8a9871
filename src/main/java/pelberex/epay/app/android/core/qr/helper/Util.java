package pelberex.epay.app.android.core.qr.helper;

import pelberex.epay.app.android.core.qr.ByteOpr;

/**
 * Hex helpers of the QR code, over ByteOpr's conversions (upper-case hex, two digits a byte).
 */
public class Util {

    /**
     * Bytes as hex text, for logs.
     */
    public static String byteToString(byte[] bytes) {
        return ByteOpr.toHex(bytes);
    }

    /**
     * Hex text to bytes.
     */
    public static byte[] hexToByte(String hex) {
        return ByteOpr.toBytes(hex);
    }

    /**
     * Bytes as plain hex text (no prefix), readable by new BigInteger(hex, 16).
     */
    public static String getHexString(byte[] bytes) {
        // Returns the same text as byteToString. Both call ByteOpr.toHex, so a change there
        // changes both.
        return ByteOpr.toHex(bytes);
    }
}
