/*
 * Body for a password change; the constructor sets all three strings and the class offers only
 * getters after that.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Change-password body: the old password, the new one and its repetition.
 */
public class UpdatePwdRequest {
    @Expose
    @SerializedName("old_pwd")
    private String old_pwd;
    @Expose
    @SerializedName("pwd")
    private String pwd;
    @Expose
    @SerializedName("pwd2")
    private String pwd2;

    /**
     * Stores the three values as given, without comparing pwd with pwd2.
     */
    public UpdatePwdRequest(String old_pwd, String pwd, String pwd2) {
        this.old_pwd = old_pwd;
        this.pwd = pwd;
        this.pwd2 = pwd2;
    }

    public String getOld_pwd() {
        return old_pwd;
    }

    public String getPwd() {
        return pwd;
    }

    public String getPwd2() {
        return pwd2;
    }
}
