package com.welsalia.base.widget.itab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TabSegmentTest {

    private static final String[] TITLES = {"Air", "TV", "Fan"};

    private static ViewPager pager(Activity activity) {
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        return pager;
    }

    @Test
    public void tabsFollowThePagerAndTheIndicatorMovesUnderTheSelectedTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        IQMUITabSegment tabs = new IQMUITabSegment(activity);
        tabs.setIndicatorDrawable(new IndicatorDrawable(Color.BLUE, Color.WHITE));
        ViewPager pager = pager(activity);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        activity.setContentView(root);
        tabs.setupWithViewPager(pager);
        ShadowLooper.idleMainLooper();

        assertEquals(3, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedIndex());
        View third = tabs.container.getAdapter().getViews().get(2);
        assertEquals("Fan", ((IQMUITabSegment.TabView) third).getTextView().getText().toString());

        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(2, tabs.getSelectedIndex());
        float center = third.getLeft() + third.getWidth() / 2f;
        assertEquals(center, tabs.indicator.getX() + tabs.indicator.getWidth() / 2f, 1f);
    }
}
