package pelberex.epay.app.android.ui.system_message;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.MessageResponse;

import pelberex.epay.app.android.R;

import java.util.List;

/**
 * 系统消息：每行一条消息标题。列表为空时显示一行提示和重新加载按钮。
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    private List<MessageResponse.Content.Data> mMessageList;

    private Callback mCallback;

    public MessageAdapter(List<MessageResponse.Content.Data> messageList) {
        mMessageList = messageList;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * The presenter hands over its whole accumulated list on every page, so the adapter shows that
     * list itself instead of appending it to a copy.
     */
    public void addItems(List<MessageResponse.Content.Data> messageList) {
        mMessageList = messageList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mMessageList.isEmpty() ? 1 : mMessageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mMessageList.isEmpty() ? VIEW_TYPE_EMPTY : VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyViewHolder(inflater.inflate(R.layout.list_item_empty, parent, false));
        }
        return new MessageViewHolder(inflater.inflate(R.layout.list_item_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageViewHolder) {
            MessageResponse.Content.Data message = mMessageList.get(position);
            ((MessageViewHolder) holder).tvTitle.setText(message.getTitle() == null ? "" : message.getTitle());
        }
    }

    public interface Callback {
        void onEmptyViewRetryClick();
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.btnRetry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.onEmptyViewRetryClick();
                    }
                }
            });
        }
    }

    private static class MessageViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        MessageViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }
}
