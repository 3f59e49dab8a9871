package pelberex.epay.app.android.core.qr.helper.sm2;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.SecureRandom;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

/**
 * SM2 signatures (GM/T 0003) on the curve sm2p256v1 with SM3: the signer's
 * Z = SM3(ENTL || ID || a || b || xG || yG || xA || yA) with the default user ID
 * "1234567812345678", and e = SM3(Z || M).
 */
public class SM2 {

    /**
     * The default user ID of GM/T 0009.
     */
    private static final byte[] USER_ID = "1234567812345678".getBytes(Charset.forName("US-ASCII"));

    /**
     * Byte length of r, s and the coordinates on a 256-bit curve.
     */
    private static final int FIELD_LEN = 32;

    private final X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
    private final ECDomainParameters domain =
            new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH());
    private final SecureRandom random = new SecureRandom();

    public ECCurve getCurve() {
        return domain.getCurve();
    }

    /**
     * Signs msg with the private key of keyPair (a fresh random k each time).
     */
    public Signature sign(byte[] msg, SM2KeyPair keyPair) {
        // PlainDSAEncoding makes the signature exactly r || s, 32 bytes each, so rs is 64 bytes
        // and the copies below split it at FIELD_LEN.
        SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
        ECPrivateKeyParameters privateKey = new ECPrivateKeyParameters(keyPair.getPrivateKey(), domain);
        // The ID wrapper must be outermost so that SM2Signer computes Z with USER_ID. verify must
        // pass the same ID, or every check fails.
        signer.init(true, new ParametersWithID(new ParametersWithRandom(privateKey, random), USER_ID));
        signer.update(msg, 0, msg.length);
        byte[] rs;
        try {
            rs = signer.generateSignature();
        } catch (CryptoException e) {
            throw new IllegalStateException("SM2 signing failed", e);
        }
        // For example, 64 bytes of rs give r from bytes 0..31 and s from bytes 32..63, each read
        // as a positive number.
        BigInteger r = new BigInteger(1, copyOf(rs, 0));
        BigInteger s = new BigInteger(1, copyOf(rs, FIELD_LEN));
        return new Signature(r, s);
    }

    /**
     * True when sig is a valid signature of msg under publicKey.
     */
    public boolean verify(byte[] msg, Signature sig, ECPoint publicKey) {
        SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
        signer.init(false, new ParametersWithID(new ECPublicKeyParameters(publicKey, domain), USER_ID));
        signer.update(msg, 0, msg.length);
        // r and s are put back into the 64-byte r || s layout that PlainDSAEncoding reads. A value
        // longer than 32 bytes makes bigInteger2Bytes throw.
        byte[] rs = new byte[FIELD_LEN * 2];
        System.arraycopy(bigInteger2Bytes(sig.getR()), 0, rs, 0, FIELD_LEN);
        System.arraycopy(bigInteger2Bytes(sig.getS()), 0, rs, FIELD_LEN, FIELD_LEN);
        return signer.verifySignature(rs);
    }

    /**
     * The value as exactly 32 unsigned big-endian bytes (left-padded with zeros).
     */
    public static byte[] bigInteger2Bytes(BigInteger value) {
        // For example, 255 gives 31 zero bytes followed by 0xFF.
        return BigIntegers.asUnsignedByteArray(FIELD_LEN, value);
    }

    private static byte[] copyOf(byte[] src, int from) {
        byte[] out = new byte[FIELD_LEN];
        System.arraycopy(src, from, out, 0, FIELD_LEN);
        return out;
    }

    /**
     * An SM2 signature (r, s).
     */
    public static class Signature {
        private final BigInteger r;
        private final BigInteger s;

        public Signature(BigInteger r, BigInteger s) {
            this.r = r;
            this.s = s;
        }

        public BigInteger getR() {
            return r;
        }

        public BigInteger getS() {
            return s;
        }
    }
}
