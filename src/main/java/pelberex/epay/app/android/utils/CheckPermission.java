package pelberex.epay.app.android.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the answer to a CallBack. Permissions already granted
 * are reported at once; otherwise the request goes through a fragment without a view, added to
 * the activity for the time of the request, which gets the answer from the activity.
 */
public final class CheckPermission {

    private static final String FRAGMENT_TAG = "CheckPermission";
    /**
     * Only needs to tell this fragment's own answer apart. Support fragments accept request codes
     * of 16 bits only.
     */
    private static final int REQUEST_CODE = 0x2D1;

    private CheckPermission() {
    }

    public interface CallBack {

        void onGranted();

        void onDenied(List<String> permissionsList);
    }

    /**
     * The activity must be a FragmentActivity (every screen here is one).
     */
    public static void requestPermission(Activity activity, CallBack callBack, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Also taken when no permissions are passed: onGranted runs at once and no fragment is
        // added.
        if (missing.isEmpty()) {
            callBack.onGranted();
            return;
        }
        // Checked only after something is missing. When all permissions are granted, any Activity
        // works.
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("CheckPermission needs a FragmentActivity");
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment previous = fm.findFragmentByTag(FRAGMENT_TAG);
        // Only the newest request is answered. An older pending fragment is dropped along with its
        // callback.
        if (previous != null) {
            fm.beginTransaction().remove(previous).commitNowAllowingStateLoss();
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mCallBack = callBack;
        // Committed now, because the fragment must be attached before it can request permissions.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[missing.size()]), REQUEST_CODE);
    }

    /**
     * Public with a no-argument constructor so the system can recreate it; a recreated one has no
     * callback and just removes itself when the answer comes.
     */
    public static class PermissionFragment extends Fragment {

        private CallBack mCallBack;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // A result missing for a permission counts as denied.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            // Cleared before use so a repeated answer cannot call the callback twice.
            CallBack callBack = mCallBack;
            mCallBack = null;
            // A detached fragment has no manager and nothing to remove.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (callBack != null) {
                // A cancelled request arrives with no permissions and is reported as denied with
                // an empty list.
                if (denied.isEmpty() && permissions.length > 0) {
                    callBack.onGranted();
                } else {
                    callBack.onDenied(denied);
                }
            }
        }
    }
}
