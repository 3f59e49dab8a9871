/*
 * Mutable holder for the authorization data that QrGenerate's constructor copies before it builds
 * and signs a QR payload. It performs no validation: int fields never set stay 0, strings never
 * set stay null, and QrGenerate uses them exactly as given.
 */
package pelberex.epay.app.android.ui.main;

public class QrCodeParam {
    /// <summary>
    /// 使用机构证书编号
    /// </summary>
    int cert_id;
    /// <summary>
    /// 授权有效期(秒)
    /// </summary>
    int expire_in;
    /// <summary>
    /// 机构签名数据(Hex)
    /// </summary>
    String org_sign_hex;
    /// <summary>
    /// 卡号
    /// </summary>
    String card_no;
    /// <summary>
    /// 卡主类型
    /// </summary>
    int main_type;
    /// <summary>
    /// 用户私钥
    /// </summary>
    String private_key_base64;
    /// <summary>
    /// 用户公钥
    /// </summary>
    String public_key_base64;
    /**
     * Cast to a byte when placed in the QR payload, so only the low 8 bits survive; 300 becomes
     * 44.
     */
    int sub_type;

    /**
     * Seconds value passed unchanged to the payload's authorization time.
     */
    long auth_time;

    public long getAuth_time() {
        return auth_time;
    }

    public void setAuth_time(long auth_time) {
        this.auth_time = auth_time;
    }

    public int getCert_id() {
        return cert_id;
    }

    public void setCert_id(int cert_id) {
        this.cert_id = cert_id;
    }

    public int getExpire_in() {
        return expire_in;
    }

    public void setExpire_in(int expire_in) {
        this.expire_in = expire_in;
    }

    /**
     * After hex decoding, QrGenerate takes the first byte as the organisation signature tag and
     * the rest as the signature, so this must decode to at least one byte.
     */
    public String getOrg_sign_hex() {
        return org_sign_hex;
    }

    public void setOrg_sign_hex(String org_sign_hex) {
        this.org_sign_hex = org_sign_hex;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public int getMain_type() {
        return main_type;
    }

    public void setMain_type(int main_type) {
        this.main_type = main_type;
    }

    /**
     * QrGenerate parses this value as a base-16 integer, not as Base64.
     */
    public String getPrivate_key_base64() {
        return private_key_base64;
    }

    public void setPrivate_key_base64(String private_key_base64) {
        this.private_key_base64 = private_key_base64;
    }

    public String getPublic_key_base64() {
        return public_key_base64;
    }

    public void setPublic_key_base64(String public_key_base64) {
        this.public_key_base64 = public_key_base64;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    /**
     * QrGenerate uses the smaller of this value and MAX_PAY as the account limit.
     */
    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * Written as the payload's issuer id.
     */
    public int getMch_id() {
        return mch_id;
    }

    public void setMch_id(int mch_id) {
        this.mch_id = mch_id;
    }

    /**
     * Written as the payload's channel id.
     */
    public int getCpp_id() {
        return cpp_id;
    }

    public void setCpp_id(int cpp_id) {
        this.cpp_id = cpp_id;
    }

    public int getQr_expire_in() {
        return qr_expire_in;
    }

    public void setQr_expire_in(int qr_expire_in) {
        this.qr_expire_in = qr_expire_in;
    }

    /// <summary>
    /// 余额
    /// </summary>
    int balance;
    /// <summary>
    /// 发卡机构号
    /// </summary>
    int mch_id;
    /// <summary>
    /// 发码机构号
    /// </summary>
    int cpp_id;

    /// <summary>
    /// 二维码本地有效期（秒)
    /// </summary>
    int qr_expire_in;
}
