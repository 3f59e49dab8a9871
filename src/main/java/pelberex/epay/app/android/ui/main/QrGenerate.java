/*
 * Builds and checks SM2-signed QR payloads from one fixed set of authorization data. The
 * constructor copies every QrCodeParam value into fields, and generateDefautl fills a fresh
 * QrTrans with those fields, the current time and a spending limit. build then adds the user
 * public key, signs the user segment with the user key pair, attaches the supplied organisation
 * signature and serializes the result. verify parses bytes back and checks the user signature with
 * the same SM2 instance. Because each build call reads the clock, two calls give different
 * payloads.
 */
package pelberex.epay.app.android.ui.main;

import app.android.framework.mvp.utils.MyLog;

import pelberex.epay.app.android.core.qr.ByteOpr;
import pelberex.epay.app.android.core.qr.QrTrans;
import pelberex.epay.app.android.core.qr.helper.PrintHelper;
import pelberex.epay.app.android.core.qr.helper.Util;
import pelberex.epay.app.android.core.qr.helper.sm2.SM2;
import pelberex.epay.app.android.core.qr.helper.sm2.SM2KeyPair;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.math.ec.ECPoint;

public class QrGenerate {
    private SM2 sm2 = new SM2();
    PrintHelper helper = PrintHelper.of(System.out);
    SecureRandom random = new SecureRandom();
    /**
     * Upper bound on the account limit written into each payload.
     */
    public static final int MAX_PAY = 500;

    private int cert_id;
    private int expire_in;
    private String org_sign_hex;
    private String card_no;
    private int main_type;
    private String private_key_base64;
    private String public_key_base64;
    private int sub_type;
    private int balance;
    private int mch_id;
    private int cpp_id;
    private int qr_expire_in;
    private long auth_time;

    /**
     * Copies the values out of authorizeInfo, so setter calls on it afterwards don't affect this
     * generator; a null argument throws NullPointerException.
     */
    public QrGenerate(QrCodeParam authorizeInfo) {
        auth_time=authorizeInfo.getAuth_time();
        cert_id=authorizeInfo.getCert_id();
        expire_in=authorizeInfo.getExpire_in();
        org_sign_hex=authorizeInfo.getOrg_sign_hex();
        card_no=authorizeInfo.getCard_no();
        main_type=authorizeInfo.getMain_type();
        private_key_base64=authorizeInfo.getPrivate_key_base64();
        public_key_base64=authorizeInfo.getPublic_key_base64();
        sub_type=authorizeInfo.getSub_type();
        balance=authorizeInfo.getBalance();
        mch_id=authorizeInfo.getMch_id();
        cpp_id=authorizeInfo.getCpp_id();
        qr_expire_in=authorizeInfo.getQr_expire_in();

        MyLog.print("---auth_time---授权生成时间(秒)---" + auth_time);
        MyLog.print("---cert_id---使用机构证书编号---" + cert_id);
        MyLog.print("---expire_in---授权有效期(秒)---" + expire_in);
        MyLog.print("---org_sign_hex---机构签名数据(Hex)---" + org_sign_hex);
        MyLog.print("---card_no---卡号---" + card_no);
        MyLog.print("---main_type---卡主类型---" + main_type);
        MyLog.print("---public_key_base64---用户公钥---" + public_key_base64);
        MyLog.print("---sub_type---卡子类型---" + sub_type);
        MyLog.print("---balance---账号余额---" + balance);
        MyLog.print("---mch_id---发卡机构号---" + mch_id);
        MyLog.print("---cpp_id---发码机构号---" + cpp_id);
        MyLog.print("---qr_expire_in---二维码本地有效期（秒)---" + qr_expire_in);
    }

    //生成二维码对象
    public QrTrans generateDefautl() {
        QrTrans qr = QrTrans.of();
        // 发卡机构 mch_id，发码机构 cpp_id
        qr.setIssuerId(mch_id);
        qr.setChannelId(cpp_id);
        qr.setIssueType((byte) 0x01);
        qr.setCertId(cert_id);
        qr.setCardNo(card_no);
        // Byte casts keep only the low 8 bits: a main_type of 300 is written as 44.
        qr.setCardMainType((byte) main_type);
        qr.setCardSubType((byte) sub_type);
        //本地时间，UTC 秒
        qr.setLocalTimeSec(System.currentTimeMillis() / 1000);
        //二维码本地有效期(秒)
        qr.setLocalExpireIn(qr_expire_in);
        //秒，UNIX timestamp（1970-01-01 00:00）
        qr.setAuthTimeSec(auth_time);
        qr.setAuthExpiredIn(expire_in);
        // 限额，余额 < MAX_PAY 就使用 余额，否则使用 MAX_PAY 作为额度
        int max = balance < MAX_PAY ? balance : MAX_PAY;
        // max is the smaller of balance and MAX_PAY: a balance of 320 gives 320, a balance of 800
        // gives 500, and a negative balance passes through unchanged.
        qr.addAccount((byte) 0, max);
        return qr;
    }

    //生成二维码 并返回
    public byte[] build() {
        QrTrans qr = generateDefautl();
        // 用户签名段 公钥
        byte[] userPubKey = ByteOpr.toBytes(public_key_base64);
        ECPoint uPublicKey = sm2.getCurve().decodePoint(userPubKey);
        // The private key string is read as a base-16 integer; a string that is not hex throws
        // NumberFormatException.
        BigInteger uPrivateKey = new BigInteger(private_key_base64, 16);
        SM2KeyPair userKey = new SM2KeyPair(uPublicKey, uPrivateKey);
        // getEncoded(false) returns the uncompressed point encoding, which is what the payload
        // stores and what verify later decodes.
        byte[] compressedUserPubKey = userKey.getPublicKey().getEncoded(false);
        qr.setUserPublicKey(compressedUserPubKey);

        // The public key is set before the segment is read, so the signed bytes come from a
        // QrTrans that already holds it.
        byte[] userSignSegment = qr.getUserSignSegment();
        helper.printHexTable("二维码用户签名段userSignSegment---，长度：" + userSignSegment.length, userSignSegment);
        SM2.Signature userSig = sm2.sign(userSignSegment, userKey);

        qr.setUserSignTag((byte) 0x15);
        byte[] bR = SM2.bigInteger2Bytes(userSig.getR());
        byte[] bS = SM2.bigInteger2Bytes(userSig.getS());
        MyLog.print("---userSig.getR()---" + userSig.getR().toString());
        MyLog.print("---userSig.getS()---" + userSig.getS().toString());
        // The stored user signature is R's bytes followed by S's bytes in one array.
        ByteOpr opr = new ByteOpr(0x40);
        opr.putBytes(bR);
        opr.putBytes(bS);
        qr.setUserSign(opr.toByteArray());
        helper.printHexTable("用户签名结果，长度：" + opr.toByteArray().length, opr.toByteArray());
        MyLog.print("---bR---用户签名---" + Util.byteToString(bR));
        MyLog.print("---bS---用户签名---" + Util.byteToString(bS));
        // 机构签名数据：首字节为签名标签，其余为签名
        byte[] srcOrgSign = Util.hexToByte(org_sign_hex);
        byte orgSignTag = srcOrgSign[0];
        int srcLength = srcOrgSign.length;
        // Drops the tag byte: a decoded signature of 65 bytes leaves 64 for orgSign, while an
        // empty decoded array already fails at index 0 above.
        byte[] orgSign = new byte[srcLength - 1];
        System.arraycopy(srcOrgSign, 1, orgSign, 0, srcLength - 1);

        qr.setOrgSignTag(orgSignTag);
        qr.setOrgSign(orgSign);

        helper.printHexTable("机构签名结果，长度：" + orgSign.length, orgSign);
        // Serialization happens last, after every signature field is set.
        byte[] qrBuffer = qr.build();
        helper.printHexTable("二维码生成结构，长度：" + qrBuffer.length, qrBuffer);
        helper.print(qr);
        return qrBuffer;
    }


    //验证二维码，解析失败返回 null
    public QrTrans verify(byte[] qrBuffer) {
        // Returns null when the buffer does not parse as a correct payload, but throws
        // RuntimeException when it parses and the user signature fails, so callers must handle
        // both outcomes.
        QrTrans qr = QrTrans.of(qrBuffer);
        if (!qr.isCorrect()) {
            return null;
        }

        byte[] compUserPubkey = qr.getUserPublicKey();
        ECPoint uPublicKey = sm2.getCurve().decodePoint(compUserPubkey);
        byte[] uR = qr.getUserSignR();
        byte[] uS = qr.getUserSignS();
        // R and S are rebuilt through their hex text with radix 16, so both come out non-negative.
        SM2.Signature uSig = new SM2.Signature(new BigInteger(ByteOpr.toHex(uR), 16),
                new BigInteger(ByteOpr.toHex(uS), 16));
        byte[] qrBuf = qr.build();
        System.out.println("二维码内容:(" + qrBuf.length + ") " + ByteOpr.toHex(qrBuf));
        Boolean uSigSuc = sm2.verify(qr.getUserSignSegment(), uSig, uPublicKey);
        if (!uSigSuc) {
            throw new RuntimeException("用户签名验证失败");
        }
        System.out.println("用户签名验证结果:" + uSigSuc);
        return qr;
    }
}
