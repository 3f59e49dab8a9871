/*
 * Gson request body in which the constructor sets the password and the SMS code, and these
 * serialize under the keys "pwd" and "sms_code". A Gson instance without serializeNulls omits null
 * fields, so passing null drops that key from the JSON instead of sending null.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPwdRequest {
    @Expose
    @SerializedName("pwd")
    private String pwd;
    @Expose
    @SerializedName("sms_code")
    private String sms_code;

    public ForgetPwdRequest(String pwd, String sms_code) {
        this.pwd = pwd;
        this.sms_code = sms_code;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }
}
