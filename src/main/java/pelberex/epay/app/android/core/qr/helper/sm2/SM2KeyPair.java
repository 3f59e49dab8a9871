/*
 * Immutable pairing of an SM2 public point with its private scalar. SM2.sign reads only the
 * private scalar from it, and nothing checks that the two belong together.
 */
package pelberex.epay.app.android.core.qr.helper.sm2;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECPoint;

/**
 * An SM2 key pair: public point and private scalar.
 */
public class SM2KeyPair {

    private final ECPoint publicKey;
    private final BigInteger privateKey;

    public SM2KeyPair(ECPoint publicKey, BigInteger privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public ECPoint getPublicKey() {
        return publicKey;
    }

    public BigInteger getPrivateKey() {
        return privateKey;
    }
}
