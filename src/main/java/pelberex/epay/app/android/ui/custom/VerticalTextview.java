package pelberex.epay.app.android.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * One-line vertical marquee: shows the lines of a list one at a time, each new line sliding in
 * from below after the still time. A tap reports the index of the line shown.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Defaults applied to views made before setText(float, int, int); size in sp.
     */
    private float mTextSize = 14;
    private int mPadding = 0;
    private int mTextColor = Color.BLACK;
    private long mStillTime = 3000;

    private final ArrayList<String> mTextList = new ArrayList<>();
    /**
     * Index of the line shown, -1 while the list is empty.
     */
    private int mCurrentIndex = -1;
    private OnItemClickListener mOnItemClickListener;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            // With 0 or 1 lines nothing changes, but the loop keeps re-posting until
            // stopAutoScroll.
            if (mTextList.size() > 1) {
                // Wraps at the end: with 3 lines, index 2 moves to 0.
                mCurrentIndex = (mCurrentIndex + 1) % mTextList.size();
                // setText runs the slide animations, unlike setCurrentText in setTextList.
                setText(mTextList.get(mCurrentIndex));
            }
            mHandler.postDelayed(this, mStillTime);
        }
    };

    public VerticalTextview(Context context) {
        // Delegates so the factory, animations and click handling are set in one place.
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory must be set before any text, since it makes the two views the switcher
        // alternates.
        setFactory(this);
        setAnimTime(300);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is -1 while the list is empty, so taps then report nothing.
                if (mOnItemClickListener != null && mCurrentIndex >= 0 && mCurrentIndex < mTextList.size()) {
                    mOnItemClickListener.onItemClick(mCurrentIndex);
                }
            }
        });
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setSingleLine(true);
        t.setEllipsize(TextUtils.TruncateAt.END);
        // New views take the current style; setText(float, int, int) restyles the ones already
        // made.
        applyStyle(t);
        return t;
    }

    private void applyStyle(TextView t) {
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(mTextColor);
        t.setTextSize(mTextSize);
    }

    /**
     * @param textSize  in sp
     * @param padding   in pixels, on all sides
     * @param textColor a colour value
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        mTextColor = textColor;
        // The children are the views made by makeView, so the cast holds.
        for (int i = 0; i < getChildCount(); i++) {
            applyStyle((TextView) getChildAt(i));
        }
    }

    /**
     * Time in milliseconds each line stays before the next one comes in.
     */
    public void setTextStillTime(long time) {
        // A tick already posted keeps its old delay; the new time applies from the next post.
        mStillTime = time;
    }

    /**
     * Duration in milliseconds of the slide between two lines.
     */
    public void setAnimTime(long animDuration) {
        // The new line enters from one own height below; the old line leaves one own height
        // upwards.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Replaces the lines and shows the first one at once.
     */
    public void setTextList(ArrayList<String> titles) {
        mTextList.clear();
        if (titles != null) {
            mTextList.addAll(titles);
        }
        // The scroll timer is not reset, so the next line may come sooner than the still time.
        mCurrentIndex = mTextList.isEmpty() ? -1 : 0;
        // setCurrentText shows the first line without animation.
        setCurrentText(mTextList.isEmpty() ? "" : mTextList.get(0));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Removing first keeps a single loop when start is called again; the first switch comes after
     * one still time.
     */
    public void startAutoScroll() {
        mHandler.removeCallbacks(mScroll);
        mHandler.postDelayed(mScroll, mStillTime);
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mScroll);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
