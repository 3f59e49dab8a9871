package pelberex.epay.app.android.ui.cards_manage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.CardListResponse;

import com.squareup.picasso.Picasso;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.utils.RegExpValidatorUtils;

import java.util.List;

/**
 * Rows of the card list: picture, name, number and state of each card. An empty list shows one
 * row with a retry button.
 */
public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    private List<CardListResponse.Content.Data> mCardList;

    private Callback mCallback;

    public CardAdapter(List<CardListResponse.Content.Data> cardList) {
        mCardList = cardList;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * The presenter hands over its whole accumulated list on every page, so the adapter shows that
     * list itself instead of appending it to a copy.
     */
    public void addItems(List<CardListResponse.Content.Data> cardList) {
        mCardList = cardList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCardList.isEmpty() ? 1 : mCardList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mCardList.isEmpty() ? VIEW_TYPE_EMPTY : VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyViewHolder(inflater.inflate(R.layout.list_item_empty, parent, false));
        }
        return new CardViewHolder(inflater.inflate(R.layout.list_item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardViewHolder) {
            ((CardViewHolder) holder).bind(mCardList.get(position));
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

    private static class CardViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivCardAvatar;
        private final TextView tvCardName;
        private final TextView tvCardNo;
        private final TextView tvCardState;

        CardViewHolder(View itemView) {
            super(itemView);
            ivCardAvatar = (ImageView) itemView.findViewById(R.id.ivCardAvatar);
            tvCardName = (TextView) itemView.findViewById(R.id.tvCardName);
            tvCardNo = (TextView) itemView.findViewById(R.id.tvCardNo);
            tvCardState = (TextView) itemView.findViewById(R.id.tvCardState);
        }

        void bind(CardListResponse.Content.Data card) {
            String avatar = card.getCard_avatar();
            if (avatar != null && RegExpValidatorUtils.IsUrl(avatar)) {
                Picasso.with(itemView.getContext()).load(avatar)
                        .placeholder(R.drawable.card).error(R.drawable.card).into(ivCardAvatar);
            } else {
                // A recycled row may still wait for another card's picture.
                Picasso.with(itemView.getContext()).cancelRequest(ivCardAvatar);
                ivCardAvatar.setImageResource(R.drawable.card);
            }
            tvCardName.setText(card.getCard_name() == null ? "" : card.getCard_name());
            tvCardNo.setText(card.getCard_no() == null ? "" : card.getCard_no());
            int state = card.getState() == null ? -1 : card.getState();
            // 0 not opened, 1 opened, 2 frozen, 3 cancelled (as on the card screen)
            switch (state) {
                case 0:
                    tvCardState.setText("未开通");
                    break;
                case 1:
                    tvCardState.setText("已开通");
                    break;
                case 2:
                    tvCardState.setText("已冻结");
                    break;
                case 3:
                    tvCardState.setText("已注销");
                    break;
                default:
                    tvCardState.setText("");
                    break;
            }
        }
    }
}
