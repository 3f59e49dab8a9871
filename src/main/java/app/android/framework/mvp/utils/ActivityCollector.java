package app.android.framework.mvp.utils;

import android.app.Activity;

import pelberex.epay.app.android.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive now, in the order they were created; BaseActivity adds and removes itself.
 */
public final class ActivityCollector {

    private static final List<Activity> sActivities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static void addActivity(Activity activity) {
        // Keeps each activity once, so a single remove call takes it out.
        if (!sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * Finishes every activity but the main screen.
     */
    public static void removeAllActivityExceptMain() {
        // Walks a copy, since the loop removes from the list itself.
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!(activity instanceof MainActivity)) {
                sActivities.remove(activity);
                // Skips activities already on their way out, so finish is not called twice.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
