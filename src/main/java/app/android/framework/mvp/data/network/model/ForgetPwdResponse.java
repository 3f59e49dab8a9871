/*
 * Response type whose body carries only what ApiError declares.
 */
package app.android.framework.mvp.data.network.model;

public class ForgetPwdResponse extends ApiError {
}
