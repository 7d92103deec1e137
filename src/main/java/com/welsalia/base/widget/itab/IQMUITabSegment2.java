/*
 * Renders a horizontally scrolling row of text tabs that follows a ViewPager, restyling tabs and
 * sliding an indicator as pages move. setupWithViewPager registers a listener wrapper and calls
 * populateTabs, which turns each page title into a TabModel held by TabAdapter, whose TabItemView
 * children live in TabContainer. TabContainer lays the tabs out left to right, writes each tab's
 * left and width back into its model, and places the indicator from those cached values. During a
 * drag, TabPageListener calls updateIndicatorOnScroll to blend widths, colours, text sizes and
 * indicator position between two tabs; when the scroll finishes it calls selectTab. Shared state
 * is selectedIndex, where Integer.MIN_VALUE means nothing is selected yet and makes the next
 * selectTab run the adapter setup.
 */
package com.welsalia.base.widget.itab;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.R;

import java.lang.ref.WeakReference;
import java.util.List;

import com.qmuiteam.qmui.util.QMUIColorHelper;
import util.DimensionUtil;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import com.qmuiteam.qmui.widget.QMUIItemViewsAdapter;

public class IQMUITabSegment2 extends HorizontalScrollView {
    public static boolean debug = false;

    /**
     * Scroll measures each tab at its own width, at most the container width; Fixed gives every
     * visible tab an exact equal share.
     */
    public enum ScrollMode {
        Scroll, Fixed,
    }

    /**
     * The scroll view's content child; it holds the tab views and, once created, the indicator
     * view.
     */
    public TabContainer tabContainer;
    /**
     * Stays null until recreateIndicator runs, so every indicator step checks for null first.
     */
    public View indicator;
    public Drawable indicatorDrawable;
    /**
     * Integer.MIN_VALUE means no selection; clearTabs resets it to this value, and selectTab
     * treats that as the first selection.
     */
    public int selectedIndex = Integer.MIN_VALUE;
    /**
     * Both sizes are in sp; their difference drives the size blend in updateIndicatorOnScroll,
     * e.g. 16 - 14 = 2 sp spread over the drag.
     */
    public int tabTextSize = 14;
    public int tabSelectTextSize = 16;
    /**
     * TabItemView converts this value from dp for the text's bottom margin when the view is built,
     * while TabContainer.onLayout subtracts it unconverted from the indicator's bottom edge.
     */
    public int indicatorBottom = 0;
    public ScrollMode scrollMode;

    /**
     * Pixel gap added after each visible tab in both measure and layout; initView sets it to 16 dp
     * converted to px.
     */
    public int itemSpaceInScrollMode;
    /**
     * ARGB colour ints; when the two are equal, selectTab and updateIndicatorOnScroll skip every
     * colour change.
     */
    public int normalColor = -6710887, selectedColor = -13421773;

    /**
     * Set by setupWithViewPager; tab clicks call setCurrentItem on it.
     */
    public ViewPager viewPager;
    /**
     * Created once and reused on later setupWithViewPager calls; a fresh wrapper around it is made
     * on each call.
     */
    public TabPageListener pageListener;
    public TabIndicatorPageListenerWrapper pageChangeListener;

    /**
     * 当前滚动模式下，两个tab之间的空隙
     *
     * @param itemSpaceInScrollMode px
     */
    public void setItemSpaceInScrollMode(int itemSpaceInScrollMode) {
        // Only stored; it is read at the next measure and layout of TabContainer, and nothing
        // requests that here.
        this.itemSpaceInScrollMode = itemSpaceInScrollMode;
    }

    /**
     * tab未选中状态的颜色
     *
     * @param normalColor color
     */
    public void setNormalColor(int normalColor) {
        // Applies to tabs styled after this call; views already bound keep their current colour.
        this.normalColor = normalColor;
    }

    /**
     * tab选中状态的颜色
     *
     * @param selectedColor color
     */
    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * tab未选中状态的字号
     *
     * @param tabTextSize sp
     */
    public void setTabTextSize(int tabTextSize) {
        // TabModel measures its widths when it is built, so size changes should come before
        // populateTabs to keep width interpolation consistent.
        this.tabTextSize = tabTextSize;
    }

    /**
     * tab选中状态的字号
     *
     * @param tabSelectTextSize sp
     */
    public void setTabSelectTextSize(int tabSelectTextSize) {
        this.tabSelectTextSize = tabSelectTextSize;
    }

    /**
     * 滚动模式
     *
     * @param scrollMode Scroll：允许滚动 Fixed：宽度填充屏幕，不允许滚动
     */
    public void setScrollMode(ScrollMode scrollMode) {
        // Switching to Fixed sets the gap to zero so the equal shares add up to the full width;
        // postInvalidate only redraws and does not request a new measure.
        if (this.scrollMode != scrollMode) {
            if (scrollMode == ScrollMode.Fixed) {
                setItemSpaceInScrollMode(0);
            }
            this.scrollMode = scrollMode;
            postInvalidate();
        }
    }

    public void setIndicatorDrawable(Drawable drawable) {
        // Rebuilding replaces the old indicator view so its size follows the new drawable's
        // intrinsic size.
        this.indicatorDrawable = drawable;
        recreateIndicator();
    }


    public void setIndicatorBottom(int indicatorBottom) {
        // Views built after this call use the new value for the text margin; existing tab views
        // keep the margin they were built with.
        this.indicatorBottom = indicatorBottom;
    }

    public IQMUITabSegment2(Context context) {
        this(context, null);
    }

    public IQMUITabSegment2(Context context, AttributeSet attrs) {
        // Chains to the QMUI tab segment style attribute as the default style.
        this(context, attrs, R.attr.QMUITabSegmentStyle);
    }

    public IQMUITabSegment2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Runs before the flags below, so tabContainer exists as soon as the super constructor
        // returns.
        initView(context, attrs, defStyle);

        // Saving state is turned off for this view and from its parent, so the save and restore
        // overrides below have nothing of this view's to carry.
        setSaveEnabled(false);
        setSaveFromParentEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setClipToPadding(false);
        // fillViewport stretches the container to at least the viewport width when the tabs are
        // narrower.
        setFillViewport(true);
    }

    public final void initView(Context context, AttributeSet attrs, int defStyle) {
        // The 16 dp default converted to px for the current display density.
        itemSpaceInScrollMode = DimensionUtil.dpToPx(context, 16);
        tabContainer = new TabContainer(context, attrs);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT width, together with fillViewport, lets Fixed mode divide the full visible
        // width.
        addView(tabContainer, lp);
    }


    /**
     * A RelativeLayout wrapping one centred single-line label; its tag holds the tab position
     * written by TabAdapter.bind.
     */
    public class TabItemView extends RelativeLayout {
        public InnerTextView textView;
        public GestureDetector gestureDetector = null;

        /**
         * Clicks only ask the pager to change page; tab restyling is not done here but in
         * selectTab, which TabPageListener calls when the scroll finishes.
         */
        public final void setupClickListener() {//当个Tab的点击事件
            IQMUITabSegment2.TabItemView.this.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the Integer position set in bind, used both to find the model and
                    // as the page index.
                    int index = (Integer) IQMUITabSegment2.TabItemView.this.getTag();
                    IQMUITabSegment2.TabModel model = IQMUITabSegment2.this.getAdapter().getItem(index);
                    if (model != null) {
                        viewPager.setCurrentItem(index, true);
                    }
                }
            });
        }

        public TabItemView(Context context) {
            super(context);
            textView = new InnerTextView(getContext());
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER);
            // Long titles are shortened in the middle rather than at the end.
            textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            textView.setId(R.id.qmui_tab_segment_item_id);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // indicatorBottom is read once here, so later setIndicatorBottom calls do not move the
            // text of existing tabs.
            lp.setMargins(0, 0, 0, DimensionUtil.dpToPx(getContext(),
                    indicatorBottom));
            addView(textView, lp);
            setupClickListener();
        }


        public TextView getTextView() {
            return textView;
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    /**
     * Rebuilds every tab from the adapter's page titles using the current text sizes, then selects
     * the pager's current page; a null adapter just empties the strip.
     */
    public void populateTabs(PagerAdapter pagerAdapter) {
        if (pagerAdapter == null) {
            clearTabs();
            return;
        }
        int count = pagerAdapter.getCount();
        // Clearing also resets selectedIndex, so the selection below counts as a first selection.
        clearTabs();//添加之前先清空
        for (int i = 0; i < count; ++i) {
            CharSequence title = pagerAdapter.getPageTitle(i);
            // A null title is measured as an empty string, giving zero widths.
            IQMUITabSegment2.TabModel model = new IQMUITabSegment2.TabModel(getContext(), title, tabTextSize, tabSelectTextSize);
            addTab(model);
        }
        // After clearTabs, selectedIndex is Integer.MIN_VALUE, so the inequality holds for any
        // pager item; the range check keeps selectTab from reading past the new tab list.
        if (viewPager != null && count > 0) {
            int currentItem = viewPager.getCurrentItem();
            if (currentItem != selectedIndex && currentItem < count) {
                selectTab(currentItem, false);//此处是为了解决在执行setupWithViewPager之前ViewPager已经完成了初始化，所以选择第一个tab不会被触发。
            }
        }
    }

    public void clearTabs() {
        // Removing the adapter's items drops their views as well, and selectedIndex goes back to
        // the no-selection marker.
        getAdapter().clear();//清空所有子view
        selectedIndex = Integer.MIN_VALUE;
    }

    /**
     * Only adds the model; its view is created and bound when the adapter's setup runs, which
     * selectTab triggers on the first selection.
     */
    public IQMUITabSegment2 addTab(IQMUITabSegment2.TabModel newTabModel) {
        getAdapter().addItem(newTabModel);
        return this;
    }

    /**
     * These four overrides only delegate to the superclass.
     */
    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchRestoreInstanceState(container);
    }

    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchSaveInstanceState(container);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    /**
     * Returns Integer.MIN_VALUE while no tab is selected.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Per-tab data: text widths measured at construction for scroll interpolation, plus the
     * on-screen left and width cached by TabContainer.onLayout.
     */
    public static class TabModel {
        public CharSequence text;
        public Paint paint;
        public int selectTextSize;
        public int normalTextSize;
        public int normalColor;
        public int selectedColor;
        /**
         * selectedWidth minus normalWidth; positive when the selected size is larger.
         */
        public float widthDelta;
        public float selectedWidth;
        public float normalWidth;
        /**
         * Both are px in container coordinates and stay 0 until the first layout pass records
         * them.
         */
        public int width = 0;
        public int left = 0;
        public boolean measured;
        public int gravity = Gravity.CENTER;

        public float getWidthDelta() {
            return widthDelta;
        }

        public int getLeft() {
            return left;
        }

        public int getWidth() {
            return width;
        }

        public float getSelectedWidth() {
            return selectedWidth;
        }

        public float getNormalWidth() {
            return normalWidth;
        }

        /**
         * Caches the title width at both text sizes so tab widths can be interpolated while
         * scrolling. Sizes are in sp. A null text is measured as empty. The per-tab
         * sizes and colours are set to Integer.MIN_VALUE, meaning "use the segment's value".
         */
        public TabModel(Context context, CharSequence text, int normalTextSize, int selectTextSize) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.selectTextSize = Integer.MIN_VALUE;
            this.normalTextSize = Integer.MIN_VALUE;
            normalColor = Integer.MIN_VALUE;
            selectedColor = Integer.MIN_VALUE;

            measured = true;
            this.text = text;
            // The one Paint is reused, so the normal width must be taken before the size is
            // switched to the selected size.
            paint.setTextSize(DimensionUtil.spToPx(context, normalTextSize));
            normalWidth = paint.measureText(text == null ? "" : text.toString());
            paint.setTextSize(DimensionUtil.spToPx(context, selectTextSize));
            selectedWidth = paint.measureText(text == null ? "" : text.toString());
            // Example: normalWidth 56 px and selectedWidth 64 px give widthDelta 8, so a drag
            // halfway shrinks the old tab's width by 4 px.
            widthDelta = selectedWidth - normalWidth;
        }

        /**
         * The constructor stores Integer.MIN_VALUE here, so callers fall back to the segment size
         * unless the field is set directly.
         */
        public int getSelectTextSize() {
            return selectTextSize;
        }

        public int getNormalColor() {
            return normalColor;
        }

        public int getSelectedColor() {
            return selectedColor;
        }

        public CharSequence getText() {
            return text;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    public int getTabCount() {
        return getAdapter().getSize();
    }
    private TabAdapter getAdapter() {
        return tabContainer.getAdapter();
    }

    /**
     * Keeps one TabItemView per TabModel inside TabContainer and styles each one from its model
     * and the selection.
     */
    public class TabAdapter extends QMUIItemViewsAdapter<IQMUITabSegment2.TabModel, IQMUITabSegment2.TabItemView> {

        public TabAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public IQMUITabSegment2.TabItemView createView(ViewGroup parent) {
            // The parent argument is not used; each view takes the segment's context and the
            // indicatorBottom value current at creation.
            return new IQMUITabSegment2.TabItemView(IQMUITabSegment2.this.getContext());
        }

        @Override
        public void bind(IQMUITabSegment2.TabModel itemData, IQMUITabSegment2.TabItemView tabItemView, int position) {
            TextView textView = tabItemView.getTextView();
            textView.setText(itemData.getText());
            // The model's selected size is Integer.MIN_VALUE unless set directly, so bind gives
            // every tab, the selected one included, the normal tabTextSize; selectTab enlarges the
            // selected tab afterwards.
            int tabSelectTextSize = itemData.getSelectTextSize();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabSelectTextSize == Integer.MIN_VALUE ? tabTextSize : tabSelectTextSize);

            if (position == selectedIndex) {
                // The indicator is tinted only when there is more than one tab view, and a
                // drawable takes precedence over the plain selected colour.
                if (indicator != null && getViews().size() > 1) {
                    if (indicatorDrawable != null) {
                        QMUIViewHelper.setBackground(indicator, indicatorDrawable);
                    } else {
                        indicator.setBackgroundColor(resolveSelectedColor(itemData));
                    }
                }
                changeTabTextColor(tabItemView.getTextView(), resolveSelectedColor(itemData), itemData);
            } else {
                changeTabTextColor(tabItemView.getTextView(), resolveNormalColor(itemData), itemData);
            }

            // The click listener reads this tag back as the page index.
            tabItemView.setTag(position);
        }
    }

    public final void changeTabTextSize(TextView textView, float textSize, IQMUITabSegment2.TabModel tabModel) {
        // TextView.setTextSize(float) takes sp, which matches the sp sizes stored by this class.
        textView.setTextSize(textSize);
    }

    public final void changeTabTextColor(TextView textView, int color, IQMUITabSegment2.TabModel tabModel) {
        textView.setTextColor(color);
    }

    //真正设置文字大小的方法
    public final void applyTabTextSize(TextView textView, float textSize, IQMUITabSegment2.TabModel tabModel) {
        changeTabTextSize(textView, textSize, tabModel);
    }

    public final void setTextBold(TextView textView, boolean bold) {
        // Fake bold changes only the paint, not the typeface, so the typeface checks in
        // applyTextBold never see it.
        textView.getPaint().setFakeBoldText(bold);
    }

    //tab文字变大或者变小时，需要动态设置是否是粗体的方法
    public final void applyTextBold(TextView textView, float textSize) {
        boolean bold = false;
        if (textSize > 18) {
            // If the typeface is already the bold default, no paint change is made.
            if (textView.getTypeface() != null && textView.getTypeface() == Typeface.DEFAULT_BOLD) {
                return;
            }
            bold = true;
        } else {
            if (textView.getTypeface() != null && textView.getTypeface() == Typeface.DEFAULT) {
                return;
            }
            bold = false;
        }
        setTextBold(textView, bold);
    }

    //真正设置Tab文字颜色的方法
    public final void applyTabTextColor(TextView textView, int color, IQMUITabSegment2.TabModel tabModel) {
        changeTabTextColor(textView, color, tabModel);
    }

    /**
     * Each call takes the page listener off the earlier pager first; all share one TabPageListener.
     * The pager's adapter is read only once, here.
     */
    public void setupWithViewPager(@NonNull ViewPager viewPager) {
        if (pageChangeListener != null) {
            // Detaches from the previous pager before replacing it, so that pager no longer drives
            // this segment.
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (pageListener == null) {
            pageListener = new TabPageListener(this);
        }
        // A new wrapper is made each call around the one shared listener.
        pageChangeListener = new TabIndicatorPageListenerWrapper(pageListener);
        viewPager.addOnPageChangeListener(pageChangeListener);

        PagerAdapter pagerAdapter = viewPager.getAdapter();

        // With no adapter on the pager, the existing tabs are left as they are.
        if (pagerAdapter != null) {
            populateTabs(pagerAdapter);
        }
    }

    /**
     * Lays out only the adapter's tab views in a row, plus the indicator view added by
     * recreateIndicator, which is measured and placed separately.
     */
    public final class TabContainer extends ViewGroup {
        public TabAdapter adapter;

        public TabAdapter getAdapter() {
            return adapter;
        }

        public TabContainer(Context context, AttributeSet attrs) {
            super(context, attrs);
            adapter = new TabAdapter(this);
        }

        @Override
        public void onLayout(boolean changed, int _l, int _t, int _r, int _b) {


            List<IQMUITabSegment2.TabItemView> tabItemViewList = adapter.getViews();
            int count = tabItemViewList.size();
            // Only VISIBLE tabs count; INVISIBLE tabs are skipped just like GONE ones.
            int nonGoneCount = 0;
            for (int i = 0; i < count; ++i) {
                if (tabItemViewList.get(i).getVisibility() == View.VISIBLE) {
                    nonGoneCount++;
                }
            }

            if (count == 0 || nonGoneCount == 0) {
                return;
            }
            // Tabs start at the left padding and are placed one after another.
            int currentL = getPaddingLeft();

            for (int i = 0; i < count; ++i) {//遍历摆放非隐藏的每个Tab子项
                IQMUITabSegment2.TabItemView itemView = tabItemViewList.get(i);
                if (itemView.getVisibility() == View.VISIBLE) {
                    int itemViewWidth = itemView.getMeasuredWidth();
                    int l = currentL;
                    int t = getPaddingTop();
                    int r = l + itemViewWidth;
                    int b = _b - _t - getPaddingBottom();
                    itemView.layout(l, t, r, b);
                    // Example with zero padding, widths 80 and 96 px and a 48 px gap: the first
                    // tab spans 0 to 80 and the next starts at 128.
                    currentL = r + itemSpaceInScrollMode;//currentL=左边起之前所有线性摆放包括间隔的累计距离

                    IQMUITabSegment2.TabModel model = adapter.getItem(i);
                    int oldLeft = model.getLeft();
                    int oldWidth = model.getWidth();

                    // These cached values are what selectTab and updateIndicatorOnScroll read to
                    // centre the indicator.
                    if (oldLeft != l || oldWidth != itemViewWidth) {//如果新的重新摆放的坐标或者宽与旧的不一致，则重新更新数据。
                        model.setLeft(l);
                        model.setWidth(itemViewWidth);
                    }
                }
            }

            //根据当前选中项摆放指示器
            int newSelectedIndex = selectedIndex == Integer.MIN_VALUE ? 0 : selectedIndex;
            TabModel newModel = adapter.getItem(newSelectedIndex);

            // Once the first layout places the indicator at a nonzero top, later passes skip this
            // block, and the horizontal position is then set only by setX in selectTab and
            // updateIndicatorOnScroll.
            if (indicator != null && nonGoneCount > 1 && indicator.getTop() == 0) {
                indicator.setVisibility(VISIBLE);
                int l = 0;
                // The indicator's bottom edge sits indicatorBottom px above _b, and its height
                // comes from its layout params.
                int t = _b - indicator.getLayoutParams().height - indicatorBottom;
                // The right edge is the layout-param width, which recreateIndicator sets to the
                // drawable's intrinsic width when a drawable is given.
                int r = indicator.getLayoutParams().width;
                int b = _b - indicatorBottom;
                layoutIndicator(l, t, r, b);
                // Centres the indicator under the tab, e.g. left 128, width 96 and indicator 24
                // give 128 + 48 - 12 = 164.
                indicator.setX(newModel.getLeft() + newModel.getWidth() / 2 - indicator.getWidth() / 2);
            }
        }


        public final void layoutIndicator(int l, int t, int r, int b) {
            indicator.layout(l, t, r, b);
        }

        /**
         * Scroll mode lets each tab wrap up to the full width. Fixed mode gives every tab an exact
         * equal share, sizeWidth / visibleChild. The reported width is the sum of the children
         * plus the spacing between them plus the padding, which lets the HorizontalScrollView
         * scroll.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
            int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

            List<IQMUITabSegment2.TabItemView> tabItemViewList = adapter.getViews();
            int count = tabItemViewList.size();
            int visibleChild = 0;
            for (int i = 0; i < count; ++i) {
                if (tabItemViewList.get(i).getVisibility() == View.VISIBLE) {
                    visibleChild++;
                }
            }

            // With no visible tabs, the container simply takes the full size it was offered.
            if (count == 0 || visibleChild == 0) {
                setMeasuredDimension(sizeWidth, sizeHeight);
                return;
            }
            // Each tab gets the height left after vertical padding, as an EXACTLY spec.
            int height = sizeHeight - getPaddingTop() - getPaddingBottom();

            int totalWidth = 0;

            // If scrollMode was never set, neither branch below runs and this stays 0, which is an
            // UNSPECIFIED spec of size 0.
            int childWidthMeasureSpec = 0;

            for (int i = 0; i < count; ++i) {
                View view = tabItemViewList.get(i);
                if (view.getVisibility() != View.VISIBLE) {
                    continue;
                }

                int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);//mode=EXACTLY   specSize=height

                //由于不在LinearLayout只负责摆放宽度，所以要在此限制每个item的宽。
                if (scrollMode == ScrollMode.Scroll) {
                    childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.AT_MOST);//mode=AT_MOST   specSize=sizeWidth
                } else if (scrollMode == ScrollMode.Fixed) {
                    // This divides by the visible children only. For example, with 360 px and 4
                    // tabs of which one is GONE, each gets 120 px.
                    childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(sizeWidth / visibleChild, MeasureSpec.EXACTLY);//mode=EXACTLY   specSize=sizeWidth / visibleChild
                }

                view.measure(childWidthMeasureSpec, childHeightMeasureSpec);

                // A gap is added after every visible tab; the extra trailing gap is removed below.
                totalWidth += view.getMeasuredWidth() + itemSpaceInScrollMode;
            }


            int l = getPaddingStart();
            int r = getPaddingEnd();
            // Example: tabs of 80, 96 and 72 px with a 48 px gap sum to 392, minus one gap gives
            // 344, plus padding.
            totalWidth -= itemSpaceInScrollMode;
            totalWidth += (l + r);

            if (indicator != null) {
                LayoutParams lp = indicator.getLayoutParams();
                // The indicator may be at most the content width wide and is exactly its
                // layout-param height tall.
                int indicatorWidthMeasureSpec = MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.AT_MOST);//mode=AT_MOST   specSize=totalWidth
                int indicatorHeightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);//mode=EXACTLY   specSize=height
                indicator.measure(indicatorWidthMeasureSpec, indicatorHeightMeasureSpec);
            }

            // Reporting the full content width, not the offered width, is what lets the
            // HorizontalScrollView scroll.
            setMeasuredDimension(totalWidth, sizeHeight);
        }
    }

    /**
     * Holds the segment through a WeakReference so that being registered on the pager does not
     * keep the segment alive; once the segment is collected, events are ignored.
     */
    public static class TabPageListener implements TabIndicatorPageListenerWrapper.PageScrollListener {

        public final WeakReference<IQMUITabSegment2> segmentRef;

        public TabPageListener(IQMUITabSegment2 segment) {
            this.segmentRef = new WeakReference<>(segment);
        }

        @Override
        public void onScrollProgress(int startPosition, int targetPosition, float percent) {
            IQMUITabSegment2 segment = segmentRef.get();
            if (segment != null) {
                segment.updateIndicatorOnScroll(startPosition, targetPosition, percent);
            }
        }

        @Override
        public void onScrollFinished(int targetPosition) {
            IQMUITabSegment2 segment = segmentRef.get();
            if (segment != null) {
                // Passing true here only satisfies the signature, since selectTab decides colour
                // changes from the segment's two colours.
                segment.selectTab(targetPosition, true);
            }
        }
    }

    /**
     * Both overrides only delegate to AppCompatTextView.
     */
    public class InnerTextView extends AppCompatTextView {
        public InnerTextView(Context context) {
            super(context);
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
        }

        @Override
        public void requestLayout() {
            super.requestLayout();
        }
    }

    public final void recreateIndicator() {
        if (indicator != null) {
            // The old indicator is removed first so the container never holds two.
            tabContainer.removeView(indicator);
        }
        indicator = new View(getContext());
        if (indicatorDrawable != null) {
            // With a drawable, the view is sized to the drawable's intrinsic size; without one it
            // gets only the selected colour and no explicit layout params.
            indicator.setLayoutParams(new ViewGroup.LayoutParams(indicatorDrawable.getIntrinsicWidth(), indicatorDrawable.getIntrinsicHeight()));
            QMUIViewHelper.setBackground(indicator, indicatorDrawable);
        } else {
            indicator.setBackgroundColor(selectedColor);
        }
        tabContainer.addView(indicator);
    }

    /**
     * Styles the tab at index as selected, restores the previously selected tab, scrolls so the
     * tab and its neighbours are in view, and moves the indicator.
     */
    public final void selectTab(int index, boolean needChangeColor) {
        // Does nothing when there are no tabs or the index is past the end, when the tab is
        // already selected, or when it is the no-selection marker.
        if (tabContainer.getAdapter().getSize() == 0 || tabContainer.getAdapter().getSize() <= index) {
            //未初始化完成
            return;
        } else {
            if (selectedIndex == index) {
                //已经选中
                return;
            }
            if (index == Integer.MIN_VALUE) {
                return;
            }
        }

        QMUIItemViewsAdapter<TabModel, TabItemView> adapter = getAdapter();
        List<TabItemView> tabItemViewList = adapter.getViews();
        // On the first selection, the adapter setup creates and binds the views, and selectedIndex
        // is set early so the previous and current tab below are the same one.
        boolean needRequestLayout = selectedIndex == Integer.MIN_VALUE;
        if (needRequestLayout) {
            tabContainer.getAdapter().setup();
            TabModel tabModel = adapter.getItem(index);
            if (indicator != null) {
                indicator.setX(tabModel.getLeft() + tabModel.getWidth() / 2 - indicator.getWidth() / 2);
            }
            selectedIndex = index;
        }

        // When both colours are equal, colour updates are skipped entirely.
        boolean colorDifferent = normalColor != selectedColor;

        TabModel lastModel = adapter.getItem(selectedIndex);
        TabItemView lastTabItemView = tabItemViewList.get(selectedIndex);
        TabModel currentTabModel = adapter.getItem(index);
        TabItemView tabItemView = tabItemViewList.get(index);
        TextView currentTextView = tabItemView.getTextView();
        TextView lastTextView = lastTabItemView.getTextView();

        if (colorDifferent) {
            applyTabTextColor(currentTextView, resolveSelectedColor(currentTabModel), currentTabModel);//字颜色变为选中色
        }


        applyTabTextSize(currentTextView, resolveSelectTextSize(currentTabModel), currentTabModel);//字号变大
        setTextBold(currentTextView, true);

        // Resets the fixed pixel width written during a drag so the tab can wrap its enlarged text
        // again.
        tabItemView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;

        if (!needRequestLayout) {  //对切换的tab两端进行滚动处理
            // Scrolls left when the tab, or the tab before it, starts left of the visible area, so
            // the previous neighbour is shown too.
            if (((index == 0 && getScrollX() > tabItemView.getLeft()) || (index != 0 && getScrollX() > tabItemViewList.get(index - 1).getLeft()))) {
                int targetX = index != 0 ? tabItemViewList.get(index - 1).getLeft() : tabItemView.getLeft();
                smoothScrollTo(targetX, 0);
            } else {
                int width = getWidth() - getPaddingRight() - getPaddingLeft();
                // Example: inner width 360, scrollX 0, tab right 400 and next tab right 500 give a
                // scroll of 500 - 360 - 0 = 140 px.
                if (getScrollX() + width < tabItemView.getRight()) {
                    int right = index < getTabCount() - 1 ? tabItemViewList.get(index + 1).getRight() : tabItemView.getRight();
                    int distance = right - width - getScrollX();
                    smoothScrollBy(distance, 0);
                }
            }

            //之前选中的tab恢复原来的宽度和样式
            if (colorDifferent) {
                applyTabTextColor(lastTextView, resolveNormalColor(lastModel), lastModel);
            }
            applyTabTextSize(lastTextView, resolveNormalTextSize(lastModel), lastModel);

            setTextBold(lastTextView, false);
            lastTabItemView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        }

        if (indicator != null) {
            indicator.setX(currentTabModel.getLeft() + currentTabModel.getWidth() / 2 - indicator.getWidth() / 2);
        }

        // Both labels ask for a new layout so the changed sizes are measured and TabContainer
        // records new positions.
        selectedIndex = index;
        lastTabItemView.getTextView().requestLayout();
        tabItemView.getTextView().requestLayout();
    }

    /**
     * Called for each scroll step with the fraction moved from startIndex to targetIndex; it
     * blends widths, colours and text sizes of the two tabs and slides the indicator.
     */
    public final void updateIndicatorOnScroll(int startIndex, int targetIndex, float positionOffset) {
        // A zero offset is skipped; the final state is applied by selectTab when the scroll
        // finishes.
        if (positionOffset == 0f) {
            return;
        }
        if (startIndex == Integer.MIN_VALUE || targetIndex == Integer.MIN_VALUE) {
            return;
        }
        QMUIItemViewsAdapter<TabModel, TabItemView> adapter = getAdapter();
        List<TabItemView> tabItemViewList = adapter.getViews();
        int count = tabItemViewList.size();
        // Indices past the last tab are rejected.
        if (count <= startIndex || count <= targetIndex) {
            return;
        }

        TabModel currentTabModel = adapter.getItem(startIndex);
        TabModel nextTabModel = adapter.getItem(targetIndex);

        TextView currentTextView = tabItemViewList.get(startIndex).getTextView();
        TextView nextTextView = tabItemViewList.get(targetIndex).getTextView();

        TabItemView preItemView = tabItemViewList.get(startIndex);//前一个
        TabItemView nextItemView = tabItemViewList.get(targetIndex);//即将能获取焦点的

        // Example: selected 64, normal 56, delta 8 at offset 0.25 gives the old tab 62 px and the
        // new one 58 px, truncated to int.
        preItemView.getLayoutParams().width = (int) (currentTabModel.getSelectedWidth() - currentTabModel.getWidthDelta() * positionOffset);
        nextItemView.getLayoutParams().width = (int) (nextTabModel.getNormalWidth() + nextTabModel.getWidthDelta() * positionOffset);

        //Tab文字颜色渐变
        if (normalColor != selectedColor) {
            // Each colour is blended from its first to its second argument by positionOffset, so
            // the old tab fades to normal while the new one fades to selected.
            int preColor = QMUIColorHelper.computeColor(resolveSelectedColor(currentTabModel), resolveNormalColor(currentTabModel), positionOffset);
            int nextColor = QMUIColorHelper.computeColor(resolveNormalColor(nextTabModel), resolveSelectedColor(nextTabModel), positionOffset);
            applyTabTextColor(currentTextView, preColor, currentTabModel);
            applyTabTextColor(nextTextView, nextColor, nextTabModel);
        }

        // Example with 16 and 14 sp at offset 0.25: the old tab shrinks to 15.5 sp and the new one
        // grows to 14.5 sp.
        float preTextSize = resolveSelectTextSize(nextTabModel) - (tabSelectTextSize - tabTextSize) * positionOffset;
        float nextTextSize = resolveNormalTextSize(currentTabModel) + (tabSelectTextSize - tabTextSize) * positionOffset;

        applyTabTextSize(currentTextView, preTextSize, currentTabModel);
        applyTabTextSize(nextTextView, nextTextSize, nextTabModel);

        applyTextBold(currentTextView, preTextSize);
        applyTextBold(nextTextView, nextTextSize);

        //指示器移动
        if (indicator != null && tabItemViewList.size() > 1) {
            //滚动偏移总距离
            int deltaLeft = nextTabModel.getLeft() - currentTabModel.getLeft();//前item的坐标和将后item 坐标的偏移距离
            int deltaWidth = nextTabModel.getWidth() - currentTabModel.getWidth();
            //根据偏移乘以对应百分比
            int newIndicatorWidth = (int) (currentTabModel.getWidth() + (deltaWidth * positionOffset));
            int newIndicatorLeft = (int) (currentTabModel.getLeft() + (deltaLeft * positionOffset));

            positionIndicator(newIndicatorLeft, newIndicatorWidth); //当前Tabitem的坐标加上偏移逐渐变的坐标
        }

        //相邻两个动态调整其宽度
        preItemView.getParent().requestLayout();
    }

    /**
     * Both size resolvers return the segment-wide sizes; the model argument is not read.
     */
    public final int resolveSelectTextSize(TabModel tabModel) {
        return  tabSelectTextSize;
    }

    /**
     * The colour resolvers prefer a per-tab value and fall back to the segment colour on
     * Integer.MIN_VALUE, which the TabModel constructor stores.
     */
    public final int resolveNormalColor(TabModel tabModel) {
        int value = tabModel.getNormalColor();
        return value == Integer.MIN_VALUE ? normalColor : value;
    }

    public final int resolveNormalTextSize(TabModel tabModel) {
        return  tabTextSize;
    }

    public final int resolveSelectedColor(TabModel tabModel) {
        int value = tabModel.getSelectedColor();
        return value == Integer.MIN_VALUE ? selectedColor : value;
    }

    /**
     * Centres the indicator over the span starting at indicatorLeft with width indicatorWidth by
     * changing only its x, not its layout.
     */
    public final void positionIndicator(int indicatorLeft, int indicatorWidth) {
        indicator.setX(indicatorLeft + indicatorWidth / 2 - indicator.getWidth() / 2);
    }

}
