/*
 * Response type that adds no fields of its own to ApiError.
 */
package app.android.framework.mvp.data.network.model;

public class AuthResponse extends ApiError {
}
