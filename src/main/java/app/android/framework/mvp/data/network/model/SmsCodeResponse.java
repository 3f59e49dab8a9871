package app.android.framework.mvp.data.network.model;

/**
 * 短信验证码服务的返回的数据
 *
 */
public class SmsCodeResponse extends ApiError {
}
