/*
 * Gson model whose "object" key maps to a Serializable Content with two strings, file_path and
 * http_uri, copied as received; either one is null when its key is absent.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FileUploadResponse extends ApiError {
    @Expose
    @SerializedName("object")
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * Implements Serializable so that the parsed Content can be passed on alone through Java
     * serialization; both of its fields are Strings, which are serializable.
     */
    public static class Content implements Serializable {

        @Expose
        @SerializedName("file_path")
        private String file_path;
        @Expose
        @SerializedName("http_uri")
        private String http_uri;

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public String getHttp_uri() {
            return http_uri;
        }

        public void setHttp_uri(String http_uri) {
            this.http_uri = http_uri;
        }
    }
}
