package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope shared by the server's replies: {"success", "err_code", "err_msg"}; each reply
 * class adds its payload (JSON key "object") on top.
 */
public class ApiError {

    /**
     * Public and boxed, so it is null when the reply lacks "success". Test it with
     * Boolean.TRUE.equals rather than unboxing.
     */
    @Expose
    @SerializedName("success")
    public Boolean success;

    /**
     * Null when the reply has no "err_code"; unboxing it then throws.
     */
    @Expose
    @SerializedName("err_code")
    private Integer err_code;

    @Expose
    @SerializedName("err_msg")
    private String err_msg;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getErr_code() {
        return err_code;
    }

    public void setErr_code(Integer err_code) {
        this.err_code = err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }
}
