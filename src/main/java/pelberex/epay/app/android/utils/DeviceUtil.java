package pelberex.epay.app.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Device identity and the MD5 used for passwords.
 */
public final class DeviceUtil {

    private static final String PREF_NAME = "epay_device";
    private static final String KEY_DEVICE_ID = "device_id";

    private DeviceUtil() {
    }

    /**
     * The ANDROID_ID; without one, a random id made once and kept in the app's
     * preferences.
     */
    public static String getUniqueId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null or empty; then the kept random id is used.
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            // 32 hex digits without dashes. Kept so later calls return the same id until the app's
            // data is cleared.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits; an empty text stays empty, so the
     * presenters' empty-password checks still see it.
     */
    public static String toMD5(String text) throws NoSuchAlgorithmException {
        // A null text throws NullPointerException here.
        if (text.isEmpty()) {
            return "";
        }
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] hash = digest.digest(text.getBytes(Charset.forName("UTF-8")));
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Each byte becomes two hex digits, high half first. The masks keep the sign out, so
            // byte -1 gives "ff".
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
