package pelberex.epay.app.android.ui.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.junit.Test;

import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.core.qr.ByteOpr;
import pelberex.epay.app.android.core.qr.QrTrans;

/**
 * The pay code's payload (J12's base). Layout of a one-account code: account count at 38, user
 * signature length at 107 (tag at 108, signature 109..172), org signature length at 173.
 */
public class QrGenerateTest extends AppTestBase {

    /** A QrCodeParam as the server's card, authorization and keys give it (keys as hex, as SubActivity passes them). */
    private static QrCodeParam param() {
        SecureRandom random = new SecureRandom();
        X9ECParameters sm2 = GMNamedCurves.getByName("sm2p256v1");
        // A random number of bitLength−1 bits plus one lies in [1, n−1], a valid SM2 private key.
        BigInteger privateKey = new BigInteger(sm2.getN().bitLength() - 1, random).add(BigInteger.ONE);
        // 65 bytes, i.e. 130 hex characters once encoded.
        byte[] orgSign = new byte[65];
        random.nextBytes(orgSign);
        orgSign[0] = 0x15;
        QrCodeParam p = new QrCodeParam();
        p.setCard_no("3101000000000042");
        p.setMch_id(3101);
        p.setCpp_id(65000);
        p.setCert_id(7);
        p.setMain_type(1);
        p.setAuth_time(System.currentTimeMillis() / 1000);
        p.setExpire_in(43200);
        p.setQr_expire_in(60);
        p.setBalance(1200);
        p.setOrg_sign_hex(ByteOpr.toHex(orgSign));
        p.setPrivate_key_base64(privateKey.toString(16));
        // The public key is the uncompressed point for that private key, 65 bytes.
        p.setPublic_key_base64(ByteOpr.toHex(sm2.getG().multiply(privateKey).normalize().getEncoded(false)));
        return p;
    }

    /** The code the screen shows is verified in the test of J12; a tampered one must not be. */
    @Test
    public void aFlippedUserSignatureByteFailsVerification() {
        QrGenerate generate = new QrGenerate(param());
        byte[] buffer = generate.build();
        // Byte 129 lies inside the user signature (109..172).
        buffer[109 + 20] ^= 0x01;
        assertThrows(RuntimeException.class, () -> generate.verify(buffer));
    }

    /** An org signature under 64 bytes (tag + 63) is padded into its slot and still makes a valid code. */
    @Test
    public void aShortOrgSignatureStillBuildsAValidCode() {
        QrCodeParam p = param();
        // 128 hex characters keep 64 of the 65 bytes, one short of the full length.
        p.setOrg_sign_hex(p.getOrg_sign_hex().substring(0, 128));
        QrGenerate generate = new QrGenerate(p);
        assertNotNull(generate.verify(generate.build()));
    }

    @Test
    public void checkFormatRefusesMalformedCodes() {
        byte[] good = new QrGenerate(param()).build();
        assertTrue(QrTrans.of(good).isCorrect());
        assertFalse("wrong first byte", parses(good, 0, (byte) 0x78));
        assertFalse("zero accounts", parses(good, QrTrans.POS_AVAIL_ACC, (byte) 0));
        // A count of 2 makes the expected length differ from that of this one-account buffer.
        assertFalse("length not that of two accounts", parses(good, QrTrans.POS_AVAIL_ACC, (byte) 2));
        // These overwrite the user and org signature length bytes with values that do not fit the
        // code's layout.
        assertFalse("user signature length", parses(good, 107, (byte) 64));
        assertFalse("org signature length", parses(good, 173, (byte) 66));
    }

    private static boolean parses(byte[] good, int pos, byte value) {
        // A copy, so each case changes one byte of a code that is otherwise correct.
        byte[] buffer = good.clone();
        buffer[pos] = value;
        return QrTrans.of(buffer).isCorrect();
    }
}
