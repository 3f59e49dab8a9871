/*
 * Renders a QrTrans, and raw byte buffers, as readable text with Chinese labels and writes each
 * result to the OutputStream given to of(). Each print call first builds all of its text in a
 * StringWriter and then writes it in one call, encoded with the platform default charset. An
 * IOException is printed and dropped, so callers never see it. Byte values go through the private
 * hex helpers, which give uppercase hex of at least two digits.
 */
package pelberex.epay.app.android.core.qr.helper;

import pelberex.epay.app.android.core.qr.ByteOpr;
import pelberex.epay.app.android.core.qr.QrTrans;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PrintHelper {
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private PrintHelper() {
    }

    /**
     * Since the constructor is private, this is the only way to build a helper. The stream is
     * stored as given, and every later print writes to it.
     */
    public static PrintHelper of(OutputStream out) {
        PrintHelper helper = new PrintHelper();
        helper.out = out;
        return helper;
    }

    private OutputStream out;

    public void print(QrTrans qr) {
        StringWriter writer = new StringWriter();
        writer.write("版本标识: 0x" + hex(qr.getVersion()) + "\n");
        writer.write("发卡机构编号: " + qr.getIssuerId() + "\n");
        writer.write("发码机构编号: " + qr.getChannelId() + "\n");
        writer.write("发码方式(0x00 联机 0x01 脱机): " + hex(qr.getIssueType().byteValue()) + "\n");
        writer.write("机构验签证书编号: " + qr.getCertId() + "\n");

        writer.write("用户二维码码号：" + qr.getCardNo() + "\n");

        // The QR time fields are in seconds while Date takes milliseconds, hence the factor of
        // 1000.
        writer.write("二维码生成时间：" + sdf.format(new Date(qr.getLocalTimeSec() * 1000)) + "\n");
        writer.write("二维码有效期：" + qr.getLocalExpireIn() + " 秒\n");

        writer.write("服务器授权生成时间：" + sdf.format(new Date(qr.getAuthTimeSec() * 1000)) + "\n");
        writer.write("服务器授权有效期：" + qr.getAuthExpiredIn() + " 秒\n");


        // Writes one line per account, with its type byte in hex and its per-payment limit; an
        // empty account list prints no lines.
        for (QrTrans.Account acc : qr.getAccounts()) {
            writer.write(" - 可用账户：类别:[ 0x" + hex(acc.getType()) + " ] 单次最大限额:[" + acc.getMaxPayable() + "]\n");
        }

        writer.write("用户公钥(Len:" + qr.getUserPublicKey().length + ")：" + ByteOpr.toHex(qr.getUserPublicKey()).toUpperCase() + "\n");
        writer.write("用户签名(" + qr.getUserSign().length + "): \n");
        writer.write(" - 标识(1): 0x" + hex(qr.getUserSignTag()) + " \n");
        writer.write(" - 内容(" + qr.getUserSign().length + "): " + ByteOpr.toHex(qr.getUserSign()).toUpperCase() + "\n");

        writer.write("机构签名(" + qr.getOrgSign().length + ")：\n");
        writer.write(" - 标识(1); 0x" + hex(qr.getOrgSignTag()) + " \n");
        writer.write(" - 内容(" + qr.getOrgSign().length + "): " + ByteOpr.toHex(qr.getOrgSign()).toUpperCase() + "\n");

        try {
            out.write(writer.toString().getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dumps buf eight bytes per row, each row starting with "00" and the two-digit hex row number,
     * and ends with three newlines. For 19 bytes, line is 2 and last is 3: rows 0000 and 0001 hold
     * bytes 0–15, and row 0002 holds bytes 16–18 followed by five spaces for each of the five
     * empty slots. An empty buffer prints only tip and the blank lines.
     */
    public void printHexTable(String tip, byte[] buf) {
        StringWriter writer = new StringWriter();
        writer.write(tip + "\n");
        int line = buf.length / 8;
        int last = buf.length % 8;

        for (int i = 0; i < line; i++) {
            writer.write("00" + hex(i) + " ");
            writer.write(hex(buf[8 * i + 0]) + " ");
            writer.write(hex(buf[8 * i + 1]) + " ");
            writer.write(hex(buf[8 * i + 2]) + " ");
            writer.write(hex(buf[8 * i + 3]) + " ");
            writer.write(hex(buf[8 * i + 4]) + " ");
            writer.write(hex(buf[8 * i + 5]) + " ");
            writer.write(hex(buf[8 * i + 6]) + " ");
            writer.write(hex(buf[8 * i + 7]) + "   ");
            writer.write('\n');
        }

        if (last != 0) {
            byte[] lastSrc = new byte[last];
            System.arraycopy(buf, 8 * line, lastSrc, 0, last);
            writer.write("00" + hex(line) + " ");
            for (byte b : lastSrc) {
                writer.write(hex(b) + " ");
            }
            for (int i = last; i < 8; i++) {
                writer.write("     ");
            }
        }
        writer.write("\n\n\n");
        try {
            out.write(writer.toString().getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Masks to 0..255 first so a negative byte prints as two digits: -1 becomes 255 and then "FF",
     * not the sign-extended form.
     */
    private String hex(byte b) {
        return hex(b & 0xff);
    }

    /**
     * Pads a single digit with a leading zero and uppercases it, e.g. 10 gives "a" and then "0A";
     * values above 255 give more than two digits.
     */
    private String hex(int i) {
        String s = Integer.toHexString(i);
        if (s.length() < 2) {
            s = "0" + s;
        }
        return s.toUpperCase();
    }
}
