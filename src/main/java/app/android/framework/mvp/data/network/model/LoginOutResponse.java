/*
 * Adds no fields; the parsed reply holds only ApiError's members.
 */
package app.android.framework.mvp.data.network.model;

public class LoginOutResponse extends ApiError {
}
