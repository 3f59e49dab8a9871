package pelberex.epay.app.android.utils;

import app.android.framework.mvp.utils.MyLog;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON to beans and back, with gson.
 */
public final class JsonParse {

    /**
     * One Gson shared by all calls; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    private JsonParse() {
    }

    /**
     * Logs the bean as JSON after the tag.
     */
    public static void beanToString(String tag, Object bean) {
        MyLog.print(tag + GSON.toJson(bean));
    }

    /**
     * The bean read from the JSON text, or null when the text is empty or does not fit cls.
     */
    public static <T> T getBean(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // Text that is "null" also gives null.
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
