/*
 * Reads the current display size in pixels from the context's resources; both values follow the
 * display metrics at the time of the call.
 */
package pelberex.epay.app.android.utils;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
