/*
 * Builds a dialog anchored to the bottom of the screen, entirely in code. builder() creates the
 * views and the Dialog, setTitle and setCancelable configure them, addSheetItem collects items,
 * and show() turns the items into rows. setTitle, setCancelable and show dereference objects that
 * only builder() creates, so calling them earlier throws NullPointerException. Items stay in
 * mSheetItems, and every show() clears and rebuilds the rows, so items added between two shows
 * appear on the next one.
 */
package pelberex.epay.app.android.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices at the bottom of the screen, under an optional title. Picking a choice closes
 * the sheet and reports the choice's 1-based position in the order the items were added.
 */
public class ActionSheetDialog {

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitleView;
    private LinearLayout mItemsLayout;
    /**
     * Kept apart from the views so that show() can rebuild the rows from scratch each time.
     */
    private final List<SheetItem> mSheetItems = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    /**
     * Builds the sheet; call it before the other methods.
     */
    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        mTitleView = new TextView(mContext);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextColor(Color.GRAY);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTitleView.setPadding(0, dp(12), 0, dp(12));
        // The title row stays hidden unless setTitle is called.
        mTitleView.setVisibility(View.GONE);
        root.addView(mTitleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mItemsLayout = new LinearLayout(mContext);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(mItemsLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Stretches the window across the full screen width at the bottom, with its height set
            // by the rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * false keeps the sheet open on back and on a tap outside it.
     */
    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        // One flag drives both the back-button cancel and the outside-tap cancel, so the two
        // cannot be set apart here.
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                          OnSheetItemClickListener listener) {
        mSheetItems.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        // Clears the rows from an earlier show() so that repeated calls do not duplicate them.
        mItemsLayout.removeAllViews();
        for (int i = 0; i < mSheetItems.size(); i++) {
            final SheetItem item = mSheetItems.get(i);
            // which is captured per row: with three items, tapping the third one calls onClick(3).
            final int which = i + 1;
            TextView textView = new TextView(mContext);
            textView.setText(item.name);
            // Parsed on every show; getColor must return a #RRGGBB string that Color.parseColor
            // accepts.
            textView.setTextColor(Color.parseColor(item.color.getColor()));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, dp(14), 0, dp(14));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling the listener, so the sheet closes even when the
                    // listener throws; with a null listener the tap only closes the sheet.
                    mDialog.dismiss();
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                }
            });
            mItemsLayout.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mDialog.show();
    }

    private int dp(int value) {
        // Converts dp to pixels for the current density and truncates the result; at density 2.0,
        // dp(12) gives 24.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    public interface OnSheetItemClickListener {
        /**
         * @param which 1 for the first item added, 2 for the second, and so on
         */
        void onClick(int which);
    }

    public enum SheetItemColor {
        /**
         * The only colour offered; its text is handed to Color.parseColor as a #RRGGBB string.
         */
        Blue("#037BFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }
}
