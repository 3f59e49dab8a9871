/*
 * Binds each card record from the card list response to a row of list_item_card. EmptyRetryAdapter
 * handles the list storage, the retry row and the callback. Only the view holder is specific to
 * cards: it loads the card picture with Picasso when the avatar is a URL, falls back to a built-in
 * drawable otherwise, and turns the numeric state into a Chinese label.
 */
package pelberex.epay.app.android.ui.cards_manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.CardListResponse;

import com.squareup.picasso.Picasso;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.utils.RegExpValidatorUtils;
import pelberex.epay.app.android.widget.ui.EmptyRetryAdapter;

import java.util.List;

/**
 * Rows of the card list: picture, name, number and state of each card. An empty list shows one
 * row with a retry button.
 */
public class CardAdapter extends EmptyRetryAdapter<CardListResponse.Content.Data, CardAdapter.Callback> {

    public CardAdapter(List<CardListResponse.Content.Data> cardList) {
        super(cardList, R.layout.list_item_card);
    }

    @Override
    protected ItemViewHolder<CardListResponse.Content.Data> onCreateItemViewHolder(View itemView) {
        // Each item view gets its own holder, which looks up its four child views once.
        return new CardViewHolder(itemView);
    }

    /**
     * Adds nothing to the base callback; CardListActivity implements it to receive retry clicks.
     */
    public interface Callback extends EmptyRetryAdapter.Callback {
    }

    private static class CardViewHolder extends ItemViewHolder<CardListResponse.Content.Data> {
        private final ImageView ivCardAvatar;
        private final TextView tvCardName;
        private final TextView tvCardNo;
        private final TextView tvCardState;

        CardViewHolder(View itemView) {
            super(itemView);
            ivCardAvatar = itemView.findViewById(R.id.ivCardAvatar);
            tvCardName = itemView.findViewById(R.id.tvCardName);
            tvCardNo = itemView.findViewById(R.id.tvCardNo);
            tvCardState = itemView.findViewById(R.id.tvCardState);
        }

        @Override
        protected void bind(CardListResponse.Content.Data card) {
            String avatar = card.getCard_avatar();
            // Text that fails the URL check is never handed to Picasso. The placeholder and the
            // error image are the same card drawable, so a slow or broken URL looks the same as a
            // card with no picture.
            if (avatar != null && RegExpValidatorUtils.IsUrl(avatar)) {
                Picasso.with(itemView.getContext()).load(avatar)
                        .placeholder(R.drawable.card).error(R.drawable.card).into(ivCardAvatar);
            } else {
                // A recycled row may still wait for another card's picture.
                Picasso.with(itemView.getContext()).cancelRequest(ivCardAvatar);
                ivCardAvatar.setImageResource(R.drawable.card);
            }
            // Nulls become empty text, so a recycled row never keeps the previous card's name or
            // number.
            tvCardName.setText(card.getCard_name() == null ? "" : card.getCard_name());
            tvCardNo.setText(card.getCard_no() == null ? "" : card.getCard_no());
            // A null state maps to -1, which falls to the default branch and clears the label; any
            // value outside 0 to 3 does the same.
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
