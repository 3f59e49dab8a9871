/*
 * Reads and writes long, int and string values in one private SharedPreferences file, through a
 * lazily made single instance that holds no state of its own. Every call looks the file up again
 * from the Context it is given, so any Context of the app reaches the same values. Getters give
 * back the caller's default when the key is absent. Writes go through apply, so a later read in
 * the same process sees them at once while the disk write happens in the background.
 */
package pelberex.epay.app.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's "epay_share" preferences. Saving null removes the key, so the default
 * is read back.
 */
public final class SharePreferenceManager {

    /**
     * Every read and write uses this name; values saved under another name are not seen here.
     */
    private static final String PREF_NAME = "epay_share";

    private static SharePreferenceManager sInstance;

    private SharePreferenceManager() {
    }

    /**
     * Synchronized so that two threads calling at first use cannot each make an instance.
     */
    public static synchronized SharePreferenceManager instance() {
        if (sInstance == null) {
            sInstance = new SharePreferenceManager();
        }
        return sInstance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public Long getLongData(Context context, String key, Long defValue) {
        SharedPreferences prefs = prefs(context);
        // The contains check is needed because getLong takes only a primitive default; without it
        // a missing key would come back as 0 instead of defValue, which may be null.
        return prefs.contains(key) ? Long.valueOf(prefs.getLong(key, 0L)) : defValue;
    }

    public Integer getIntData(Context context, String key, Integer defValue) {
        SharedPreferences prefs = prefs(context);
        return prefs.contains(key) ? Integer.valueOf(prefs.getInt(key, 0)) : defValue;
    }

    public String getStringData(Context context, String key, String defValue) {
        // getString takes the default itself, so no contains check is needed; a null default comes
        // back as null.
        return prefs(context).getString(key, defValue);
    }

    public void saveLongData(Context context, String key, Long value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putLong(key, value);
        }
        editor.apply();
    }

    public void saveIntData(Context context, String key, Integer value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putInt(key, value);
        }
        editor.apply();
    }

    public void saveStringData(Context context, String key, String value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }
}
