/*
 * Reads and writes big-endian unsigned integers and raw bytes at a moving cursor inside a byte
 * array, and can also append bytes to a separate growable output stream. The read (next) and put
 * methods share the one cursor, so a caller sets up the array through a constructor and then
 * consumes or fills it in field order. The static helpers convert between hex text, int and byte
 * forms, and pad or cut arrays to a fixed length.
 */
package pelberex.epay.app.android.core.qr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteOpr {

    /**
     * Append target for write(). It is independent of buffer and cursor, so appended bytes never
     * show up in toByteArray().
     */
    private ByteArrayOutputStream out;

    private byte[] buffer;
    /**
     * Next index to read or write in buffer. Every next and put method advances it by the number
     * of bytes it touches.
     */
    private int cursor = 0;

    // Note: the ByteOpr for writing to the output stream only
    public ByteOpr() {
        out = new ByteArrayOutputStream();
    }

    // Note: the ByteOpr for building
    public ByteOpr(int len) {
        out = new ByteArrayOutputStream();
        // Zero-filled array of exactly len bytes. A put call past len throws
        // ArrayIndexOutOfBoundsException.
        this.buffer = new byte[len];
        this.reset();
    }

    public ByteOpr(byte[] buffer) {
        out = new ByteArrayOutputStream();
        // The caller's array is used directly, so put calls change it in place.
        this.buffer = buffer;
        this.reset();
    }

    public void reset() {
        cursor = 0;
    }

    public ByteOpr setCursor(int pos) {
        cursor = pos;
        return this;
    }

    /**
     * Copies len bytes starting at the cursor. It throws if fewer than len bytes remain.
     */
    public byte[] nextBytes(int len) {
        byte[] buf = new byte[len];
        System.arraycopy(buffer, cursor, buf, 0, len);
        cursor += len;
        return buf;
    }

    public byte nextByte() {
        return buffer[cursor++];
    }

    /**
     * Big-endian: the bytes 0x12, 0x34 give 4660.
     */
    public int nextInt2() {
        byte b1, b2;
        b1 = nextByte();
        b2 = nextByte();
        return unsignedInt(b1, b2);
    }

    public int nextInt1() {
        byte b1;
        b1 = nextByte();
        return unsignedInt(b1);
    }

    /**
     * Returns a long so the top bit stays unsigned: 0xFF 0xFF 0xFF 0xFF gives 4294967295.
     */
    public long nextLong4() {
        byte b1, b2, b3, b4;
        b1 = nextByte();
        b2 = nextByte();
        b3 = nextByte();
        b4 = nextByte();
        return unsignedInt(b1, b2, b3, b4);
    }

    public boolean hasNext() {
        // False when built with the no-arg constructor, since that leaves buffer null.
        return buffer != null && buffer.length != cursor;
    }

    public static String toHex(byte[] bArray) {
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF stops negative bytes from sign-extending. A single-digit result
            // gets a leading zero, so {0x0A, (byte)0xFF} becomes "0AFF".
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2) {
                sb.append(0);
            }
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    public int getCursor() {
        return cursor;
    }

    public static byte[] toBytes(String src) {
        String s = src.toUpperCase();
        // Takes two characters per byte, so with an odd length the last character is ignored.
        // Upper-casing lets "ab" and "AB" both give 0xAB.
        byte[] bs = new byte[src.length() / 2];

        int ii = 0;
        for (int i = 0; i < (s.length()) / 2; i++) {
            char c = s.charAt(ii++);
            int h = (c <= '9') ? (c - '0') : (c - 'A' + 10);
            h <<= 4;

            c = s.charAt(ii++);
            h |= ((c <= '9') ? (c - '0') : (c - 'A' + 10));

            bs[i] = (byte) h;
        }
        return bs;
    }

    public void write(byte[] buffer) {
        try {
            out.write(buffer);
        } catch (IOException e) {
            // Wraps the checked IOException of OutputStream.write(byte[]) so callers need no
            // throws clause.
            throw new RuntimeException(e);
        }
    }

    public void write(byte b) {
        out.write(b);
    }

    public byte[] getOutputBytes() {
        return out.toByteArray();
    }

    public static byte[] int2byte(int i) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((i >> 24) & 0xFF);
        bytes[1] = (byte) ((i >> 16) & 0xFF);
        bytes[2] = (byte) ((i >> 8) & 0xFF);
        bytes[3] = (byte) (i & 0xFF);
        return bytes;
    }

    public static int unsignedInt(byte b) {
        return b & 0xFF;
    }

    public static int unsignedInt(byte b1, byte b2) {
        int result = 0;
        result = result | (b1 & 0xFF);
        result = result << 8;
        result = result | (b2 & 0xFF);
        return result;
    }

    public static long unsignedInt(byte b1, byte b2, byte b3, byte b4) {
        long result = 0;
        result = result | (b1 & 0xFF);
        result = result << 8;
        result = result | (b2 & 0xFF);
        result = result << 8;
        result = result | (b3 & 0xFF);
        result = result << 8;
        result = result | (b4 & 0xFF);
        return result;
    }

    public ByteOpr putByte(byte b) {
        buffer[cursor++] = b;
        return this;
    }

    /**
     * Keeps only the low 8 bits: 300 (0x12C) is stored as 0x2C.
     */
    public ByteOpr putByte(int i) {
        buffer[cursor++] = int2byte(i)[3];
        return this;
    }

    /**
     * Writes the low 16 bits, high byte first: 0x1234 becomes 0x12, 0x34, and any higher bits are
     * dropped.
     */
    public ByteOpr putByte2(int i) {
        byte[] bi = int2byte(i);
        buffer[cursor++] = bi[2];
        buffer[cursor++] = bi[3];
        return this;
    }

    public ByteOpr putByte4(long l) {
        // ByteBuffer writes big-endian, so indexes 4 to 7 hold the low 32 bits of l from high byte
        // to low.
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.putLong(0, l);
        byte[] bi = bb.array();
        buffer[cursor++] = bi[4];
        buffer[cursor++] = bi[5];
        buffer[cursor++] = bi[6];
        buffer[cursor++] = bi[7];
        return this;
    }

    public ByteOpr putBytes(byte[] bytes) {
        System.arraycopy(bytes, 0, buffer, cursor, bytes.length);
        cursor += bytes.length;
        return this;
    }

    /**
     * Cuts to targetLen or pads at the end: {1,2,3} to length 5 with pad byte p gives {1,2,3,p,p}.
     */
    public static byte[] patchRight(byte[] src, int targetLen, byte patchByte) {
        byte[] target = new byte[targetLen];
        int cpLen;
        if(src.length > targetLen) {
            cpLen = targetLen;
        } else {
            cpLen = src.length;
        }
        System.arraycopy(src, 0, target, 0, cpLen);
        if(targetLen > src.length) {
            for(int i = src.length; i < targetLen; i++) {
                target[i] = patchByte;
            }
        }
        return target;
    }

    public static byte[] patchLeft(byte[] src, int targetLen, byte patchByte) {
        byte[] target = new byte[targetLen];
        int cpLen;
        if(src.length > targetLen) {
            cpLen = targetLen;
        } else {
            cpLen = src.length;
        }
        // Keeps the rightmost bytes and right-aligns them: {1,2,3} to length 2 gives {2,3}, and to
        // length 5 gives {p,p,1,2,3}.
        System.arraycopy(src, src.length - cpLen, target, targetLen - cpLen, cpLen);
        if(targetLen > src.length) {
            for (int i = 0; i < targetLen - cpLen; i++) {
                target[i] = patchByte;
            }
        }
        return target;
    }

    public byte[] toByteArray() {
        // Returns the backing array itself, not a copy.
        return buffer;
    }

    public static byte[] unsignedInt2Byte2(int i) {
        byte[] bytes = ByteOpr.int2byte(i);
        return new byte[] {bytes[2], bytes[3]};
    }


}
