package pelberex.epay.app.android.widget.ui.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * 刷新布局接口定义。
 */
public interface ILoadingLayout
{
    /**
     * 当松开时
     * @param label
     */
    public void setReleaseLabel(CharSequence label);

    /**
     * 当下拉时
     * @param label
     */
    public void setPullLabel(CharSequence label);

    /**
     * 设置刷新标签
     * @param label
     */
    public void setRefreshingLabel(CharSequence label);

    /**
     * 设置最后更新标签
     * @param label
     */
    public void setLastUpdatedLabel(CharSequence label);

    /**
     * 设置加载图标
     * @param imageDrawable
     */
    public void setLoadingDrawable(Drawable imageDrawable);

    /**
     * 设置字体
     * @param tf
     */
    public void setTextTypeface(Typeface tf);
}
