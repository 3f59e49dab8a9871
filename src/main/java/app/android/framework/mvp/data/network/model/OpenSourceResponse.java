/*
 * Gson target for the open-source feed reply. Like the blog reply, it carries a string status_code
 * and message instead of the ApiError envelope, and a JSON array under "data" read into a list of
 * Repo entries. Every field is a plain string or list with a getter and setter, and nothing is
 * checked.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Open-source feed reply: {"status_code", "message", "data": [repo]}.
 */
public class OpenSourceResponse {
    /**
     * A String, so compare it as text rather than parsing it as a number.
     */
    @Expose
    @SerializedName("status_code")
    private String statusCode;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Stays null when the reply lacks "data"; an empty array gives an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<Repo> data;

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

    public List<Repo> getData() {
        return data;
    }

    public void setData(List<Repo> data) {
        this.data = data;
    }

    public static class Repo {
        @Expose
        @SerializedName("project_url")
        private String projectUrl;
        /**
         * The JSON key img_url fills coverImgUrl, the same key the blog entry uses. Changing the
         * annotation breaks the mapping.
         */
        @Expose
        @SerializedName("img_url")
        private String coverImgUrl;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("description")
        private String description;

        public String getProjectUrl() {
            return projectUrl;
        }

        public void setProjectUrl(String projectUrl) {
            this.projectUrl = projectUrl;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
