/*
 * Exercises the tab segment widgets against a real ViewPager inside a Robolectric activity. The
 * tests check that tabs are built from the pager adapter's titles and that selection follows
 * setCurrentItem. They also check that the indicator is centred under the selected tab, that tabs
 * are rebuilt when there are fewer pages, and that null and styled titles are handled. A final
 * test covers the page listener wrapper that reports when a scroll finishes. Each UI test builds
 * the layout, calls setupWithViewPager and idles the main looper, so that layout and anything
 * posted there have run before the asserts.
 */
package com.welsalia.base.widget.itab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabSegmentTest {

    /**
     * Three titles, so tabs built from TITLES have indexes 0 to 2, and 2 is the jump target.
     */
    private static final String[] TITLES = {"Air", "TV", "Fan"};

    private static ViewPager pager(Activity activity) {
        ViewPager pager = new ViewPager(activity);
        // generateViewId gives the pager an id that cannot clash with any id already in the
        // activity's layout.
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter(TITLES));
        return pager;
    }

    /**
     * Minimal adapter: each page is an empty View added to the container and keyed by itself, so
     * isViewFromObject is plain identity; titles come straight from the varargs array, null
     * entries included.
     */
    private static PagerAdapter adapter(CharSequence... titles) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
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
        };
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
        // Idling runs what the activity and widgets posted to the main looper, layout included,
        // before counts and views are read.
        ShadowLooper.idleMainLooper();

        assertEquals(3, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedIndex());
        // Tab views are read through the container's adapter; index 2 is the tab built from "Fan".
        View third = tabs.container.getAdapter().getViews().get(2);
        assertEquals("Fan", ((IQMUITabSegment.TabView) third).getTextView().getText().toString());

        // smoothScroll false moves the pager at once, so a single idle is enough for the selection
        // to reach the tabs.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(2, tabs.getSelectedIndex());
        // Centre of the third tab in the container's coordinates; a tab at left 200 with width 100
        // gives 250, and the indicator's own centre must match it within 1 px.
        float center = third.getLeft() + third.getWidth() / 2f;
        assertEquals(center, tabs.indicator.getX() + tabs.indicator.getWidth() / 2f, 1f);
    }

    @Test
    public void tabsRepopulatedWithFewerPagesAreBuiltAndSelectTheCurrentPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IQMUITabSegment tabs = new IQMUITabSegment(activity);
        tabs.setIndicatorDrawable(new IndicatorDrawable(Color.BLUE, Color.WHITE));
        ViewPager pager = pager(activity);
        LinearLayout root = new LinearLayout(activity);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        activity.setContentView(root);
        tabs.setupWithViewPager(pager);
        // The pager sits on page 2 before its adapter shrinks to two pages, so the old selection
        // has no tab left.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();

        // setAdapter moves ViewPager back to page 0, so the rebuilt two-tab segment is expected to
        // select 0, the pager's current page.
        pager.setAdapter(adapter("Air", "TV"));
        tabs.populateTabs(pager.getAdapter());
        ShadowLooper.idleMainLooper();
        assertEquals(0, tabs.getSelectedIndex());
        assertEquals(2, tabs.container.getAdapter().getViews().size());
        assertEquals("TV", tabs.container.getAdapter().getViews().get(1).getTextView().getText().toString());
    }

    @Test
    public void segmentsWithoutIndicatorDrawableTakeStyledAndMissingTitles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IQMUITabSegment tabs = new IQMUITabSegment(activity);
        IQMUITabSegment2 tabs2 = new IQMUITabSegment2(activity);
        ViewPager pager = new ViewPager(activity);
        // One title is a SpannableString and one is null, so tab creation has to take styled text
        // and a missing title, with no indicator drawable set.
        pager.setAdapter(adapter(new SpannableString("Air"), null, "Fan"));
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        root.addView(tabs2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        activity.setContentView(root);
        // Both segments listen to the same pager, so one setCurrentItem must move both selections.
        tabs.setupWithViewPager(pager);
        tabs2.setupWithViewPager(pager);
        ShadowLooper.idleMainLooper();

        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(2, tabs.getSelectedIndex());
        assertEquals(2, tabs2.getSelectedIndex());
        assertEquals(3, tabs2.getTabCount());
    }

    @Test
    public void dragDuringAJumpEndsTheJumpOnItsTarget() {
        List<Integer> finished = new ArrayList<>();
        // Progress callbacks are ignored; only finished positions are recorded, in order.
        TabIndicatorPageListenerWrapper wrapper = new TabIndicatorPageListenerWrapper(new TabIndicatorPageListenerWrapper.PageScrollListener() {
            @Override
            public void onScrollProgress(int start, int target, float progress) {
            }

            @Override
            public void onScrollFinished(int position) {
                finished.add(position);
            }
        });
        wrapper.onPageSelected(3);
        wrapper.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        wrapper.onPageScrolled(0, 0.1f, 10);
        wrapper.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
        assertEquals(Arrays.asList(3), finished);
        assertEquals(3, wrapper.currentIndex);
    }
}
