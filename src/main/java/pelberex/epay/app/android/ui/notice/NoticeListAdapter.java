/*
 * Feeds the notice list to EmptyRetryAdapter with the list_item_notice row layout and supplies a
 * NoticeViewHolder for item rows. Each bind writes the title, using an empty string for a null
 * title, and installs a click listener that passes the row's position and the notice's URI to
 * mItemClickListener.
 */
package pelberex.epay.app.android.ui.notice;

import android.view.View;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.NoticeListResponse;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.widget.ui.EmptyRetryAdapter;

import java.util.List;

/**
 * 公告列表：每行一个公告标题，点击打开其链接。列表为空时显示一行提示和重新加载按钮。
 */
public class NoticeListAdapter extends EmptyRetryAdapter<NoticeListResponse.Content.Data, NoticeListAdapter.Callback> {

    /**
     * Read at click time, so a listener set after rows are bound still receives clicks; while it
     * is null, clicks are ignored.
     */
    private OnItemClickListener mItemClickListener;

    public NoticeListAdapter(List<NoticeListResponse.Content.Data> noticeList) {
        super(noticeList, R.layout.list_item_notice);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    protected ItemViewHolder<NoticeListResponse.Content.Data> onCreateItemViewHolder(View itemView) {
        return new NoticeViewHolder(itemView);
    }

    public interface Callback extends EmptyRetryAdapter.Callback {
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String url);
    }

    private class NoticeViewHolder extends ItemViewHolder<NoticeListResponse.Content.Data> {
        private final TextView tvTitle;

        NoticeViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        protected void bind(final NoticeListResponse.Content.Data notice) {
            tvTitle.setText(notice.getTitle() == null ? "" : notice.getTitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getAdapterPosition() is taken at click time and is
                        // RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
                        mItemClickListener.onItemClick(getAdapterPosition(), notice.getUri());
                    }
                }
            });
        }
    }
}
