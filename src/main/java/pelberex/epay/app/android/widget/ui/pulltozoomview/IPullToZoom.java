package pelberex.epay.app.android.widget.ui.pulltozoomview;

import android.content.res.TypedArray;
import android.view.View;

/**
 * T is the concrete scrolling view type that getPullRootView returns.
 */
public interface IPullToZoom<T extends View> {
  /**
   * Is Parallax Scroll Effect
   *
   * @return isParallax
   */
  boolean isParallax();

  /**
   * Get Origin HeaderView
   *
   * @return headerContainer
   */
  View getHeaderView();

  /**
   * Get ZoomView
   *
   * @return zoomView
   */
  View getZoomView();

  /**
   * Get Root View
   *
   * @return rootView
   */
  T getPullRootView();

  /**
   * Is hide Header
   *
   * @return isHideHeader
   */
  boolean isHideHeader();

  /**
   * Is Zooming now
   *
   * @return isZooming
   */
  boolean isZooming();

  /**
   * Is Pull To Zoom enabled
   *
   * @return mIsPullToZoomEnabled
   */
  boolean isPullToZoomEnabled();

  /**
   * Receives the widget's styled attributes so each implementation can read its own settings from
   * them.
   */
  void handleStyledAttributes(TypedArray a);
}
