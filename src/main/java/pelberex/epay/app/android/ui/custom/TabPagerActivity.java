package pelberex.epay.app.android.ui.custom;

import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.android.framework.mvp.ui.base.BaseActivity;

import pelberex.epay.app.android.R;

/**
 * A screen of tabs over a pager (ids viewPager and tabLayout) under a title bar with a back button.
 */
public abstract class TabPagerActivity extends BaseActivity {

    /**
     * Sets the title and one tab per name, in the order the pager adapter builds its pages. All
     * pages stay created, so the fragment manager holds them at the tab indices.
     */
    protected void setUpTabs(String title, PagerAdapter pagerAdapter, String... tabNames) {
        // The left button closes the screen; the right button has empty text and does nothing.
        new TitleBuilder(this)
                .setDividerVisibility(View.VISIBLE)
                .setTitleText(title)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

        // Both views come from the content view, so setContentView must have run first.
        final ViewPager viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        // Keeps every page alive. One tab gives 0, which ViewPager raises to 1.
        viewPager.setOffscreenPageLimit(tabNames.length - 1);
        viewPager.setAdapter(pagerAdapter);

        // Tab i selects page i, so the names must match the adapter's page count and order.
        for (String tabName : tabNames) {
            tabLayout.addTab(tabLayout.newTab().setText(tabName));
        }

        // Pager-to-tab sync. Swiping therefore selects the tab and also reaches onTabChosen.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Tabs are added before this listener, so the automatic selection of the first tab never
        // reaches onTabChosen.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                onTabChosen(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Called each time a tab is chosen, once its page is shown.
     */
    protected void onTabChosen(int position) {
    }
}
