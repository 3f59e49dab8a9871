package pelberex.epay.app.android.widget.ui.viewpagerindicator;

/**
 * 接口说明
 * <p/>
 * For classes that wish to provide the ViewPager Icon Indicator an Icon
 * Resource ID instead of handling titles should implement this interface.
 */
public interface IconPagerAdapter {
  /**
   * Get icon representing the page at {@code index} in the adapter.
   */
  int getIconResId(int index);

  // From PagerAdapter
  int getCount();
}
