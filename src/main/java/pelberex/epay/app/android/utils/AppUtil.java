package pelberex.epay.app.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import pelberex.epay.app.android.BuildConfig;

/**
 * Package name and version of the installed app.
 */
public final class AppUtil {

    private AppUtil() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The versionName of the installed package, or the build's when the package manager has none.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // An empty versionName counts as none.
            if (info.versionName != null && !info.versionName.isEmpty()) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to the build's version below.
        }
        return BuildConfig.VERSION_NAME;
    }

    /**
     * True when newVersion is later than the installed version, comparing the dot-separated
     * numbers one by one ("1.0.10" is later than "1.0.9"; a missing part counts as 0).
     */
    public static boolean compareVersion(String newVersion, Context context) {
        // A null or blank version never counts as newer.
        if (newVersion == null || newVersion.trim().isEmpty()) {
            return false;
        }
        String[] newer = newVersion.trim().split("\\.");
        String[] current = getVersionName(context).trim().split("\\.");
        int length = Math.max(newer.length, current.length);
        for (int i = 0; i < length; i++) {
            // Every part must be a number. "1.0-beta" throws NumberFormatException here. "1.2" and
            // "1.2.0" are equal, so the answer is false.
            long n = i < newer.length ? Long.parseLong(newer[i]) : 0;
            long c = i < current.length ? Long.parseLong(current[i]) : 0;
            if (n != c) {
                return n > c;
            }
        }
        return false;
    }
}
