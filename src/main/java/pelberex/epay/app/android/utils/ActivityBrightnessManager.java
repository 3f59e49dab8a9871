package pelberex.epay.app.android.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Brightness of one activity's window only.
 */
public final class ActivityBrightnessManager {

    private ActivityBrightnessManager() {
    }

    /**
     * 0.0f to 1.0f sets the brightness; a negative value gives it back to the system setting.
     */
    public static void setActivityBrightness(float brightness, Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A negative value hands brightness back to the system, and anything above 1.0f is capped
        // (1.5f gives 1.0f). This applies to this window only.
        params.screenBrightness = brightness < 0
                ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                : Math.min(brightness, 1.0f);
        window.setAttributes(params);
    }
}
