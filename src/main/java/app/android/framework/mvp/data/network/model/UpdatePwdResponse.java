/*
 * Password-change reply type that carries only the fields inherited from ApiError.
 */
package app.android.framework.mvp.data.network.model;

public class UpdatePwdResponse extends ApiError {
}
