/*
 * Parses the banner reply, turning the "object" array into a List of Content entries that each
 * hold one uri.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recommended ads reply: "object" is an array of banners (image link).
 */
public class RecommendAdResponse extends ApiError {

    @Expose
    @SerializedName("object")
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public static class Content {

        @Expose
        @SerializedName("uri")
        private String uri;

        /**
         * The only constructor takes the uri, so Content has no no-argument constructor; Gson then
         * allocates instances without running any constructor and sets uri from the JSON.
         */
        public Content(String uri) {
            this.uri = uri;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
