// Stands in for the app's backend (the REST server under /app/v1): the card key material it issues
// (an SM2 key pair per card on curve sm2p256v1) and the issuing organisation's SM2 signature over the
// QR code's organisation segment (QrTrans.getOrgSignSegment layout). Test-side code, BouncyCastle.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.util.BigIntegers;

final class Sm2Keys {
    static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");
    static final ECDomainParameters DOMAIN =
            new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), CURVE.getN(), CURVE.getH());
    /** Tag byte in front of the organisation signature (the same tag the app gives its user signature). */
    static final byte ORG_SIGN_TAG = 0x15;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Raw private scalar (32 bytes, unsigned) and uncompressed public point (65 bytes). */
    final byte[] priv;
    final byte[] pub;

    private Sm2Keys(byte[] priv, byte[] pub) {
        this.priv = priv;
        this.pub = pub;
    }

    static Sm2Keys generate() {
        ECKeyPairGenerator gen = new ECKeyPairGenerator();
        gen.init(new ECKeyGenerationParameters(DOMAIN, RANDOM));
        AsymmetricCipherKeyPair kp = gen.generateKeyPair();
        BigInteger d = ((ECPrivateKeyParameters) kp.getPrivate()).getD();
        byte[] q = ((ECPublicKeyParameters) kp.getPublic()).getQ().getEncoded(false);
        return new Sm2Keys(BigIntegers.asUnsignedByteArray(32, d), q);
    }

    String privateBase64() {
        return Base64.getEncoder().encodeToString(priv);
    }

    String publicBase64() {
        return Base64.getEncoder().encodeToString(pub);
    }

    /** SM2 signature (SM3, default user id), r||s as 64 bytes. */
    byte[] sign(byte[] data) {
        try {
            SM2Signer s = new SM2Signer(PlainDSAEncoding.INSTANCE);
            s.init(true, new ParametersWithRandom(
                    new ECPrivateKeyParameters(new BigInteger(1, priv), DOMAIN), RANDOM));
            s.update(data, 0, data.length);
            return s.generateSignature();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The organisation segment the QR code carries (96 bytes, big-endian): issuer(2) channel(2)
     * issueType(1)=0x01 cert(2) cardNo(16) main(1) sub(1) authTime(4) authExpire(2) userPublicKey(65).
     */
    static byte[] orgSegment(int mchId, int cppId, int certId, String cardNo, int mainType, int subType,
                             long authTime, int expireIn, byte[] userPub) {
        ByteArrayOutputStream o = new ByteArrayOutputStream(96);
        put(o, mchId, 2);
        put(o, cppId, 2);
        o.write(0x01);
        put(o, certId, 2);
        o.writeBytes(cardNo.getBytes(StandardCharsets.UTF_8));
        o.write(mainType);
        o.write(subType);
        put(o, authTime, 4);
        put(o, expireIn, 2);
        o.writeBytes(userPub);
        return o.toByteArray();
    }

    private static void put(ByteArrayOutputStream o, long v, int n) {
        for (int i = n - 1; i >= 0; i--) o.write((int) (v >>> (8 * i)) & 0xff);
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) sb.append(String.format("%02X", x & 0xff));
        return sb.toString();
    }
}
