/*
 * Gson target for the reply of the token-free logout call, with two string fields and their
 * getters and setters.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the header-authenticated logout: {"status_code", "message"}; not an ApiError envelope.
 */
public class LogoutResponse {

    /**
     * The status is text here, unlike the numeric err_code of ApiError, so compare it with equals.
     */
    @Expose
    @SerializedName("status_code")
    private String statusCode;

    @Expose
    @SerializedName("message")
    private String message;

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
}
