/*
 * Fluent helper for the shared title bar. It finds the bar by R.id.common_titlebar in an activity
 * or a parent view, then looks up its child views once. Each setter changes one child and returns
 * this so calls can be chained, and build returns the bar view. Visibility set by the image and
 * text setters decides where the click setters attach listeners, so listeners must be set after
 * them.
 */
package pelberex.epay.app.android.ui.custom;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelberex.epay.app.android.R;

/**
 * 标题栏
 * 
 */
public class TitleBuilder {

	/**
	 * Root of the title bar; if the layout has no common_titlebar, this is null and findView
	 * throws NullPointerException.
	 */
	private View viewTitle;
	private TextView tvTitle;
	private ImageView ivLeft;
	private ImageView ivRight;
	private TextView tvLeft;
	private TextView tvRight;
	private RelativeLayout layoutLeft;
	private RelativeLayout layoutRight;
	private View divider;

	/**
	 * Caches every child once so the setters never search the tree again; a child id missing from
	 * the layout leaves that field null.
	 */
	private void findView() {
		tvTitle = viewTitle.findViewById(R.id.common_titlebar_tv);
		ivLeft = viewTitle.findViewById(R.id.common_titlebar_iv_left);
		ivRight = viewTitle.findViewById(R.id.common_titlebar_iv_right);
		tvLeft = viewTitle.findViewById(R.id.common_titlebar_tv_left);
		tvRight = viewTitle.findViewById(R.id.common_titlebar_tv_right);
		layoutLeft = viewTitle.findViewById(R.id.common_titlebar_iv_left_layout);
		layoutRight = viewTitle.findViewById(R.id.common_titlebar_iv_right_layout);
		divider = viewTitle.findViewById(R.id.common_titlebar_divider);
	}

	public TitleBuilder(Activity activity) {
		this.viewTitle = activity.findViewById(R.id.common_titlebar);
		findView();
	}

	public TitleBuilder(View view) {
		this.viewTitle = view.findViewById(R.id.common_titlebar);
		findView();
	}

	/**
	 *设置标题栏背景
	 * 
	 * @return TitleBuilder
	 */
	public TitleBuilder setTitleBgRes(int resid) {
		viewTitle.setBackgroundResource(resid);
		return this;
	}

	/**
	 *设置标题的内容
	 * 
	 * @return TitleBuilder
	 */
	public TitleBuilder setTitleText(String text) {
		// TextUtils.isEmpty is true for both null and "", so either hides the title.
		tvTitle.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
		tvTitle.setText(text);
		return this;
	}

	public TitleBuilder setTitleTextColor(int color) {
		tvTitle.setTextColor(color);
		return this;
	}

	/**
	 * 设置左边的图片
	 * 
	 * @return TitleBuilder
	 */
	public TitleBuilder setLeftImage(int resId) {
		// Only a positive resource id shows the left layout; 0 or a negative id hides it.
		layoutLeft.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
		ivLeft.setImageResource(resId);
		return this;
	}

	/**
	 * 设置左边的文字
	 * 
	 * @return TitleBuilder
	 */
	public TitleBuilder setLeftText(String text) {
		tvLeft.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
		tvLeft.setText(text);
		layoutLeft.setVisibility(TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
		return this;
	}

	/**
	 * 设置左边的文字的监听
	 * 
	 * @return TitleBuilder
	 */
	public TitleBuilder setLeftOnClickListener(View.OnClickListener listener) {
		// Attaches to whichever left element is visible at call time, preferring the layout; if
		// neither is visible the listener is dropped, and it is not moved if visibility changes
		// later.
		if (layoutLeft.getVisibility()==View.VISIBLE) {
			layoutLeft.setOnClickListener(listener);
		} else if (tvLeft.getVisibility()==View.VISIBLE) {
			tvLeft.setOnClickListener(listener);
		}
		return this;
	}

	/**
	 * 设置右边的图片
	 * 
	 * @return TitleBuilder
	 */
	public TitleBuilder setRightImage(int resId) {
		layoutRight.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
		ivRight.setImageResource(resId);
		return this;
	}

	/**
	 * 设置右边的文字
	 * 
	 * @return TitleBuilder
	 */
	public TitleBuilder setRightText(String text) {
		tvRight.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
		tvRight.setText(text);
		return this;
	}


	public String getRightText(){
		return tvRight.getText().toString();
	}


	/**
	 * 設置分割線
	 */
	public TitleBuilder setDividerVisibility(int visibility) {
		// Takes a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE.
		divider.setVisibility(visibility);
		return this;
	}

	/**
	 * 设置右边的文字的监听
	 * 
	 * @return TitleBuilder
	 */
	public TitleBuilder setRightOnClickListener(View.OnClickListener listener) {
		// Same rule as the left side: the visible layout wins, then the visible text, else nothing
		// is attached.
		if (layoutRight.getVisibility()==View.VISIBLE) {
			layoutRight.setOnClickListener(listener);
		} else if (tvRight.getVisibility()==View.VISIBLE) {
			tvRight.setOnClickListener(listener);
		}
		return this;
	}

	/**
	 * Returns the same root view the setters changed; nothing new is created here.
	 */
	public View build() {
		return viewTitle;
	}
}
