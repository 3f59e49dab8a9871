/*
 * Keeps the items in a list that only add() extends. The pager asks getCount for the number of
 * pages and calls instantiateItem to build each page view. That view is also the key object passed
 * back to isViewFromObject and destroyItem. Subclasses are called on every page build to fill the
 * image and the subtitle.
 */
package pelberex.epay.app.android.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for a banner: each page is an image with a subtitle line at its bottom. Subclasses
 * fill both from the item; a tap on a page reports its position and item to the listener.
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {

    private final Context mContext;
    private final OnAutoViewPagerItemClickListener<T> mListener;
    /**
     * Only add() changes this list, so new items extend the end and earlier positions keep their
     * items.
     */
    private final List<T> mItems = new ArrayList<>();

    public BaseViewPagerAdapter(Context context, OnAutoViewPagerItemClickListener<T> listener) {
        mContext = context;
        mListener = listener;
    }

    public abstract void loadImage(ImageView view, int position, T item);

    public abstract void setSubTitle(TextView tv, int position, T item);

    /**
     * Appends the items and redraws the pages.
     */
    public void add(List<T> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final T item = mItems.get(position);
        FrameLayout page = new FrameLayout(mContext);

        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The subtitle is added after the image, so the frame draws it over the bottom edge of the
        // picture.
        TextView subTitle = new TextView(mContext);
        subTitle.setTextColor(Color.WHITE);
        subTitle.setSingleLine(true);
        page.addView(subTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Subclasses fill the views only once both sit in the page, so their layout params are
        // already set when the hooks run.
        loadImage(imageView, position, item);
        setSubTitle(subTitle, position, item);
        // The listener gets the position and item captured when this page was built;
        // getItemPosition forces a rebuild after add(), which keeps them in step with the list.
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position, item);
                }
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns the page view itself as the key object.
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt after add(), since a position may now hold another item.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public interface OnAutoViewPagerItemClickListener<T> {
        void onItemClick(int position, T item);
    }
}
