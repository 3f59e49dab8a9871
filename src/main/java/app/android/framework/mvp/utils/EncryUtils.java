/*
 * Encrypts and decrypts strings with AES in CBC mode. Each alias gets its own 256-bit key: the
 * SHA-256 of one random 32-byte app-wide secret followed by the alias bytes. The secret is created
 * on first use and stored as Base64 in private preferences, so init(Context) must run before any
 * call that needs a key. The output is Base64 without line breaks of a fresh 16-byte IV followed
 * by the cipher text.
 */
package app.android.framework.mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts strings kept on the phone (the card keys) with AES. The key of an alias is the SHA-256
 * of a random secret, made once and kept in the app's private preferences, followed by the alias;
 * the result is Base64 of the random IV followed by the cipher text. Needs init(Context) once
 * (MvpApp does it).
 */
public final class EncryUtils {

    private static final String PREF_NAME = "epay_encry";
    private static final String KEY_SECRET = "secret";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The application context, so a short-lived Context passed to init is not held.
     */
    private static Context sContext;
    private static EncryUtils sInstance;

    private final SecureRandom mRandom = new SecureRandom();

    private EncryUtils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static synchronized EncryUtils getInstance() {
        if (sInstance == null) {
            sInstance = new EncryUtils();
        }
        return sInstance;
    }

    public String encryptString(String plain, String alias) {
        if (plain == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A new random IV for each call makes the same text encrypt differently every time;
            // decryptString reads it back from the first 16 bytes.
            mRandom.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(alias), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plain.getBytes(UTF_8));
            // The layout is the IV, then the cipher text. Five bytes of UTF-8 text pad to one
            // 16-byte block, which gives 32 bytes before Base64.
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    /**
     * Returns "" when nothing is stored or the text was not made by encryptString with this alias.
     */
    public String decryptString(String cipherText, String alias) {
        if (cipherText == null || cipherText.isEmpty()) {
            return "";
        }
        try {
            byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
            // Sixteen bytes or fewer leave no cipher block after the IV.
            if (in.length <= IV_LENGTH) {
                return "";
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(alias), new IvParameterSpec(in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    private SecretKeySpec key(String alias) throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(secret());
        // String.valueOf turns a null alias into the text "null", so null and "null" share a key.
        digest.update(String.valueOf(alias).getBytes(UTF_8));
        return new SecretKeySpec(digest.digest(), "AES");
    }

    /**
     * Synchronized so two first calls cannot each create and store a different secret. commit
     * writes it before it is used, and if the stored secret is lost, earlier output can no longer
     * be decrypted.
     */
    private synchronized byte[] secret() {
        if (sContext == null) {
            throw new IllegalStateException("EncryUtils.init(Context) was not called");
        }
        SharedPreferences prefs = sContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_SECRET, null);
        if (stored == null) {
            byte[] secret = new byte[32];
            mRandom.nextBytes(secret);
            stored = Base64.encodeToString(secret, Base64.NO_WRAP);
            prefs.edit().putString(KEY_SECRET, stored).commit();
        }
        return Base64.decode(stored, Base64.NO_WRAP);
    }
}
