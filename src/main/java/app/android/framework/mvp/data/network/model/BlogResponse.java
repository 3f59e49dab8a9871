/*
 * Gson target for the blog feed reply. Unlike the ApiError replies, its status is the string
 * status_code with a message, and its payload is a JSON array under "data", read into a list of
 * Blog entries. Fields are plain, with getters and setters, and nothing checks or converts them.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Blog feed reply: {"status_code", "message", "data": [blog]}.
 */
public class BlogResponse {
    /**
     * A String, not a number, so compare it as text with equals.
     */
    @Expose
    @SerializedName("status_code")
    private String statusCode;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Stays null when the reply has no "data" key; an empty JSON array gives an empty list
     * instead.
     */
    @Expose
    @SerializedName("data")
    private List<Blog> data;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Blog> getData() {
        return data;
    }

    public void setData(List<Blog> data) {
        this.data = data;
    }

    /**
     * One feed entry; every field is an unparsed string from the reply.
     */
    public static class Blog {
        @Expose
        @SerializedName("blog_url")
        private String blogUrl;
        /**
         * The JSON key img_url fills coverImgUrl. Renaming the field is harmless, but changing the
         * annotation breaks the mapping.
         */
        @Expose
        @SerializedName("img_url")
        private String coverImgUrl;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("author")
        private String author;
        /**
         * Kept as the raw text from the server; no date parsing happens here.
         */
        @Expose
        @SerializedName("date")
        private String date;
        @Expose
        @SerializedName("description")
        private String description;

        public String getBlogUrl() {
            return blogUrl;
        }

        public void setBlogUrl(String blogUrl) {
            this.blogUrl = blogUrl;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
