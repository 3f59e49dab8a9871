/*
 * Gson target for the notice list reply. It extends the ApiError envelope with a Content payload
 * under "object", holding the total page count and one page of notices, each with an id, title,
 * link and time. MessageResponse extends this class without changes, so any edit here changes that
 * reply's shape too.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Notice list reply: "object" holds the page count and one page of notices.
 */
public class NoticeListResponse extends ApiError {

    /**
     * Stays null when the reply has no "object" key, so read getSuccess before using it.
     */
    @Expose
    @SerializedName("object")
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public static class Content {
        @Expose
        @SerializedName("total_pages")
        private Integer totalPages;
        /**
         * Null when "data" is absent and empty for an empty array; a page past the last one may
         * come back either way.
         */
        @Expose
        @SerializedName("data")
        private List<Data> data;

        public Integer getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(Integer totalPages) {
            this.totalPages = totalPages;
        }

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public static class Data {
            @Expose
            @SerializedName("id")
            private Integer id;
            @Expose
            @SerializedName("title")
            private String title;
            /**
             * Kept as an unparsed string; nothing here checks that it forms a valid URI.
             */
            @Expose
            @SerializedName("uri")
            private String uri;
            /**
             * The server's raw time value as a Long; nothing here converts it to a date.
             */
            @Expose
            @SerializedName("time")
            private Long time;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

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

            public Long getTime() {
                return time;
            }

            public void setTime(Long time) {
                this.time = time;
            }
        }
    }
}
