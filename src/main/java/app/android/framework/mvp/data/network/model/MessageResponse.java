package app.android.framework.mvp.data.network.model;

/**
 * System messages are the notice list ("/notice"), so this reply has the NoticeListResponse shape;
 * MessageResponse.Content.Data is the notice item.
 */
public class MessageResponse extends NoticeListResponse {
}
