package pelberex.epay.app.android.ui.custom;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Turns a file path into the uri handed to the crop screen as its output.
 */
public class UriPathUtils {

    private UriPathUtils() {
    }

    /**
     * Returns a file uri. A null path throws from the File constructor.
     */
    public static Uri getUri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
