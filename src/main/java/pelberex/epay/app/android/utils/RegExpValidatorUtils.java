package pelberex.epay.app.android.utils;

import java.util.regex.Pattern;

/**
 * Format checks by regular expression.
 */
public final class RegExpValidatorUtils {

    /**
     * Host labels are word characters and hyphens joined by dots, so underscores pass; the port is
     * one to five digits.
     */
    private static final Pattern URL = Pattern.compile(
            "^(https?|ftp)://[\\w\\-]+(\\.[\\w\\-]+)*(:\\d{1,5})?([/?#][^\\s]*)?$",
            Pattern.CASE_INSENSITIVE);

    private RegExpValidatorUtils() {
    }

    /**
     * True for an http, https or ftp address with a host (name or IP) and an optional port and
     * path.
     */
    public static boolean IsUrl(String str) {
        // Surrounding whitespace is ignored, and null gives false rather than a throw.
        return str != null && URL.matcher(str.trim()).matches();
    }
}
