/*
 * Parses the notice reply, turning the "object" array into a List of Content entries that each
 * carry a title and a uri as plain strings.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recommended notices reply: "object" is an array of notices (title and link).
 */
public class RecommendNoticeResponse extends ApiError {

    /**
     * Null when the key is absent and empty for []; entries keep the order of the array in the
     * reply.
     */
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
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("uri")
        private String uri;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
