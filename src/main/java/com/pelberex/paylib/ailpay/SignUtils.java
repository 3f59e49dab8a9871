/*
 * Checks a SHA-1 with RSA signature over a string against a public key that is given as Base64
 * text of an X.509 SubjectPublicKeyInfo encoding, and returns whether they match.
 */
package com.pelberex.paylib.ailpay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 支付宝 RSA 验签
 */
public class SignUtils {

    private static final String ALGORITHM = "RSA";
    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

    /**
     * 用 Base64 编码的 X.509 公钥校验 content 的 Base64 签名 sign; 参数有误时抛出异常
     */
    public static boolean doCheck(String content, String sign, String publicKey) throws Exception {
        // A malformed key or malformed Base64 text ends in an exception from doCheck, not in
        // false; a well-formed signature that does not match returns false.
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PublicKey pubKey = keyFactory.generatePublic(
                new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
        signature.initVerify(pubKey);
        // The content is hashed as its UTF-8 bytes, so non-ASCII text verifies only if the signer
        // used the same encoding.
        signature.update(content.getBytes("UTF-8"));
        return signature.verify(Base64.decode(sign, Base64.DEFAULT));
    }
}
