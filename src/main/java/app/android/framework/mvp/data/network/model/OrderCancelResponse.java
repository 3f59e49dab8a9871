/*
 * Carries no fields beyond ApiError's for its parsed reply.
 */
package app.android.framework.mvp.data.network.model;

public class OrderCancelResponse extends ApiError {
}
