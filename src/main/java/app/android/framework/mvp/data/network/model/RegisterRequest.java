/*
 * Registration request body whose cpp_id, device_no, sms_code and pwd fields Gson writes under the
 * same keys; the constructor sets all four together.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterRequest {

    @SerializedName("cpp_id")
    @Expose
    private String cpp_id;

    @SerializedName("device_no")
    @Expose
    private String device_no;

    @SerializedName("sms_code")
    @Expose
    private String sms_code;


    @SerializedName("pwd")
    @Expose
    private String pwd;


    /**
     * The parameters put pwd before sms_code, the reverse of the field order; since both are
     * Strings, swapping them at a call site still compiles and sends each value under the wrong
     * key.
     */
    public RegisterRequest(String cpp_id, String device_no, String pwd, String sms_code) {
        this.cpp_id = cpp_id;
        this.device_no = device_no;
        this.pwd = pwd;
        this.sms_code = sms_code;
    }

    public String getCpp_id() {
        return cpp_id;
    }

    public void setCpp_id(String cpp_id) {
        this.cpp_id = cpp_id;
    }

    public String getDevice_no() {
        return device_no;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
