/*
 * Parses the version-check reply, whose "object" Content gives client_version, is_install,
 * download_url and update_log as read from JSON. Nothing in this class compares them with the
 * installed client.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Version check reply: "object" describes the newest client.
 */
public class VersionResponse extends ApiError {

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
        /**
         * client_version is a String, so comparing versions means splitting it into numeric parts;
         * plain string order puts "1.10" before "1.9".
         */
        @Expose
        @SerializedName("client_version")
        private String client_version;
        /**
         * Integer, so a numeric flag such as 0 or 1 parses; Gson rejects a JSON number for a
         * Boolean field.
         */
        @Expose
        @SerializedName("is_install")
        private Integer is_install;
        @Expose
        @SerializedName("download_url")
        private String download_url;
        @Expose
        @SerializedName("update_log")
        private String update_log;

        public String getClient_version() {
            return client_version;
        }

        public void setClient_version(String client_version) {
            this.client_version = client_version;
        }

        public Integer getIs_install() {
            return is_install;
        }

        public void setIs_install(Integer is_install) {
            this.is_install = is_install;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public void setUpdate_log(String update_log) {
            this.update_log = update_log;
        }
    }
}
