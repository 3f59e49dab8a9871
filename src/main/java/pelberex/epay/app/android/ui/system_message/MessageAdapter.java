/*
 * Supplies message rows to EmptyRetryAdapter: the constructor passes the list and the row layout,
 * and onCreateItemViewHolder returns a holder that writes each message's title into tvTitle.
 */
package pelberex.epay.app.android.ui.system_message;

import android.view.View;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.MessageResponse;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.widget.ui.EmptyRetryAdapter;

import java.util.List;

/**
 * 系统消息：每行一条消息标题。列表为空时显示一行提示和重新加载按钮。
 */
public class MessageAdapter extends EmptyRetryAdapter<MessageResponse.Content.Data, MessageAdapter.Callback> {

    public MessageAdapter(List<MessageResponse.Content.Data> messageList) {
        super(messageList, R.layout.list_item_notice);
    }

    @Override
    protected ItemViewHolder<MessageResponse.Content.Data> onCreateItemViewHolder(View itemView) {
        return new MessageViewHolder(itemView);
    }

    public interface Callback extends EmptyRetryAdapter.Callback {
    }

    private static class MessageViewHolder extends ItemViewHolder<MessageResponse.Content.Data> {
        private final TextView tvTitle;

        MessageViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, not on every bind.
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        protected void bind(MessageResponse.Content.Data message) {
            // A null title becomes an empty string, so every bind overwrites whatever text a
            // recycled row held.
            tvTitle.setText(message.getTitle() == null ? "" : message.getTitle());
        }
    }
}
