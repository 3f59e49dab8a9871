package pelberex.epay.app.android.ui.notice;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.NoticeListResponse;

import pelberex.epay.app.android.R;

import java.util.List;

/**
 * 公告列表：每行一个公告标题，点击打开其链接。列表为空时显示一行提示和重新加载按钮。
 */
public class NoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    private List<NoticeListResponse.Content.Data> mNoticeList;

    private Callback mCallback;

    private OnItemClickListener mItemClickListener;

    public NoticeListAdapter(List<NoticeListResponse.Content.Data> noticeList) {
        mNoticeList = noticeList;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * The presenter hands over its whole accumulated list on every page, so the adapter shows that
     * list itself instead of appending it to a copy.
     */
    public void addItems(List<NoticeListResponse.Content.Data> noticeList) {
        mNoticeList = noticeList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mNoticeList.isEmpty() ? 1 : mNoticeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mNoticeList.isEmpty() ? VIEW_TYPE_EMPTY : VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyViewHolder(inflater.inflate(R.layout.list_item_empty, parent, false));
        }
        return new NoticeViewHolder(inflater.inflate(R.layout.list_item_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NoticeViewHolder) {
            ((NoticeViewHolder) holder).bind(mNoticeList.get(position));
        }
    }

    public interface Callback {
        void onEmptyViewRetryClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String url);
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

    private class NoticeViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        NoticeViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }

        void bind(final NoticeListResponse.Content.Data notice) {
            tvTitle.setText(notice.getTitle() == null ? "" : notice.getTitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(getAdapterPosition(), notice.getUri());
                    }
                }
            });
        }
    }
}
