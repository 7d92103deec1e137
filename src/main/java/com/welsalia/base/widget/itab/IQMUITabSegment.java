/*
 * Shows a horizontally scrolling row of text tabs whose styles and underline indicator follow a
 * ViewPager. populateTabs turns each page title into a TabModel, with its text width measured at
 * both sizes. TabContainer lays the TabViews out left to right and writes each tab's left and
 * width back into its model. IndicatorPageListener's onScrollProgress calls updatePageScroll,
 * which blends width, colour, size and indicator position between two tabs; its onScrollFinished
 * calls selectTab to set the final styles and scroll the strip. selectedIndex holds
 * Integer.MIN_VALUE while nothing is selected, and a tab click only moves the pager.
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
import android.widget.FrameLayout;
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

public class IQMUITabSegment extends HorizontalScrollView {
    public static boolean debug = false;
    /**
     * Index of the selected tab, or Integer.MIN_VALUE while none is selected; clearTabs resets it
     * to that value, and selectTab treats a call made while it holds the sentinel as the first
     * selection.
     */
    public int selectedIndex = Integer.MIN_VALUE;
    /**
     * Assigned in setupWithViewPager; a TabView click calls setCurrentItem on it, so tabs should
     * not be clickable before a pager is attached.
     */
    public ViewPager viewPager;
    public TabContainer container;
    /**
     * Stays null until setScrollMode is called; onMeasure then matches neither branch and measures
     * tabs with a width spec of 0.
     */
    public ScrollMode scrollMode;
    //tab标题大小
    public int tabTextSize = 14;
    //tab选中标题大小
    public int tabSelectTextSize = 16;
    //tab之间的间隔，Fixed模式下为0
    public int itemSpaceInScrollMode;
    //indicator相对底部的位置
    public int indicatorBottom = 0;
    public Drawable indicatorDrawable;
    /**
     * Created by initIndicator and added to container after the tab views; once laid out it is
     * moved only through setX, centred on the selected tab's recorded left and width.
     */
    public View indicator;
    /**
     * Height in pixels (2 dp) used for the indicator's layout params; onMeasure gives the
     * indicator exactly this height.
     */
    public int indicatorHeight;

    public int normalColor = 0xff999999;
    public int selectedColor = 0xff333333;
    public int normalDarkColor = 0xFFFFFFFF;
    public int selectedDarkColor = 0xFFFFFFFF;
    /**
     * When true, model colours left at Integer.MIN_VALUE fall back to the dark pair instead of
     * normalColor and selectedColor.
     */
    public boolean darkModel;
    /**
     * Kept across repeated setupWithViewPager calls; only the wrapper around it is recreated for
     * each pager.
     */
    public IndicatorPageListener pageListener;
    public TabIndicatorPageListenerWrapper pageChangeListener;

    public IQMUITabSegment(Context context) {
        this(context, null);
    }

    public IQMUITabSegment(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.QMUITabSegmentStyle);
    }

    public IQMUITabSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        // No state is saved or restored for this view or its children; after recreation the
        // selection comes from populateTabs reading the pager's current item.
        setSaveEnabled(false);
        setSaveFromParentEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setClipToPadding(false);
        // fillViewport stretches the container to at least the visible width when its own measured
        // width is smaller.
        setFillViewport(true);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Pixel sizes are derived from dp once, here; setItemSpaceInScrollMode later takes a pixel
        // value directly.
        indicatorHeight = DimensionUtil.dpToPx(context, 2);
        itemSpaceInScrollMode = DimensionUtil.dpToPx(context, 16);
        // The container is the only child of the scroll view, matching its width and wrapping its
        // height; every tab view and the indicator live inside it.
        container = new TabContainer(context, attrs);
        addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTabSelectTextSize(int tabSelectTextSize) {
        this.tabSelectTextSize = tabSelectTextSize;
    }

    /**
     * Tabs are built here only if the pager already has an adapter; otherwise populateTabs must be
     * called later with that adapter.
     */
    public void setupWithViewPager(@NonNull ViewPager viewPager) {
        if (pageChangeListener != null)
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        this.viewPager = viewPager;
        PagerAdapter adapter;
        if (pageListener == null) {
            pageListener = new IndicatorPageListener(this);
        }
        // Each call takes the listener off the earlier pager first; the segment itself is held
        // weakly by the shared pageListener.
        pageChangeListener = new TabIndicatorPageListenerWrapper(pageListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        adapter = viewPager.getAdapter();
        if (adapter != null) {
            populateTabs(adapter);
        }
    }

    /**
     * Forwards pager scroll events to the segment; if the segment has been garbage collected, both
     * callbacks do nothing.
     */
    public static class IndicatorPageListener implements TabIndicatorPageListenerWrapper.PageScrollListener {
        public final WeakReference<IQMUITabSegment> segmentRef;

        public IndicatorPageListener(IQMUITabSegment segment) {
            this.segmentRef = new WeakReference<>(segment);
        }

        @Override
        public void onScrollProgress(int startPosition, int targetPosition, float positionOffset) {
            if (debug)
                new StringBuilder().append("TabLayoutListener onPageScrolled() called with: startPosition = [").append(startPosition).append("], targetPosition = [").append(targetPosition).append("], positionOffset = [").append(positionOffset).append("]");
            IQMUITabSegment segment = segmentRef.get();
            if (segment != null) {
                // Events during the scroll blend size, colour, width and indicator position
                // between the two tabs.
                segment.updatePageScroll(startPosition, targetPosition, positionOffset);
            }
        }

        @Override
        public void onScrollFinished(int targetPosition) {
            if (debug)
                new StringBuilder().append("TabLayoutListener onPageScrollFinish() called with: targetPosition = [").append(targetPosition).append("]");
            IQMUITabSegment segment = segmentRef.get();
            if (segment != null) {
                // The end of a scroll makes the target the selected tab, which sets both tabs'
                // final styles and may scroll the strip.
                segment.selectTab(targetPosition, true);
            }
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only appends the model to the adapter; views are created and bound by the adapter, and the
     * new tab is not selected.
     */
    public IQMUITabSegment addTab(TabModel model) {
        container.getAdapter().addItem(model);
        return this;
    }

    public int getTabCount() {
        return getAdapter().getSize();
    }

    public enum ScrollMode {
        Scroll,
        Fixed
    }

    /**
     * 根据adapter的页面标题填充tab头部
     */
    public void populateTabs(PagerAdapter adapter) {
        if (adapter == null) {
            clearTabs();
        } else {
            // Every tab is rebuilt from the pager's titles with the segment's current text sizes,
            // so the text size setters must be called before this to affect the measured widths.
            int realCount = adapter.getCount();
            clearTabs();
            for (int i = 0; i < realCount; i++) {
                TabModel tabModel = new TabModel(getContext(), adapter.getPageTitle(i), tabTextSize, tabSelectTextSize);
                addTab(tabModel);
            }
            // clearTabs has just reset selectedIndex, so for a non-empty pager the current page
            // becomes the selection through selectTab's first-selection path, which does not
            // scroll the strip.
            if (viewPager != null && realCount > 0) {
                int curItem = viewPager.getCurrentItem();
                if (curItem != selectedIndex && curItem < realCount) {
                    selectTab(curItem, false);
                }
            }
        }
    }

    public void clearTabs() {
        container.getAdapter().clear();
        // Back to the no-selection sentinel, so the next selectTab takes its first-selection path.
        selectedIndex = Integer.MIN_VALUE;
    }

    public final void applyTabTextSize(TextView textView, float textSize, TabModel model) {
        changeTabTextSize(textView, textSize, model);
    }

    public final void changeTabTextSize(TextView textView, float newTextSize, TabModel model) {
        if (debug)
            new StringBuilder().append("changeTabTextSize() called with: textView = [").append(textView).append("], size = [").append(newTextSize).append("], model = [").append(model).append("]");
        textView.setTextSize(newTextSize);
    }

    public final void applyTabTextColor(TextView textView, int color, TabModel model) {
        if (debug)
            new StringBuilder().append("preventLayoutToChangeTabColor() called with: textView = [").append(textView).append("], color = [").append(color).append("], model = [").append(model).append("]");
        setTabTextColor(textView, color, model);
    }

    public final void setTabTextColor(TextView textView, int newColorHex, TabModel model) {
        textView.setTextColor(newColorHex);
    }

    /**
     * Makes newIndex the selected tab: gives it the selected colour, size and bold weight,
     * restores the previous tab, scrolls the strip so a neighbour of the new tab is visible, and
     * centres the indicator under it. Selecting the current tab again returns without change.
     */
    public final void selectTab(int newIndex, boolean fromPager) {
        // Indexes at or past the tab count, such as 5 with five tabs, are ignored; callers are
        // expected to pass a non-negative index.
        if (getAdapter().getSize() == 0 || getAdapter().getSize() <= newIndex)
            return;
        if (selectedIndex == newIndex)
            return;
        if (newIndex == Integer.MIN_VALUE) {
            if (debug)
                new StringBuilder().append("updateIndicatorPosition: ").append(" block ").append(newIndex);
            return;
        }
        TabAdapter adapter = getAdapter();
        List<TabView> list = adapter.getViews();
        boolean firstSelection = selectedIndex == Integer.MIN_VALUE;

        // With nothing selected yet, the adapter's setup() is run, the indicator is centred on the
        // new tab, and selectedIndex is set, so the old and new tab below are the same one and the
        // block that restores the old tab and scrolls is skipped.
        if (firstSelection) {
            container.getAdapter().setup();
            TabModel tabModel = adapter.getItem(newIndex);
            if (indicator != null)
                indicator.setX(tabModel.getLeft() + tabModel.getWidth() / 2 - indicator.getWidth() / 2);
            selectedIndex = newIndex;
        }

        // When both colours are equal, text colours are not changed here, leaving the colour that
        // bind set.
        boolean colorSame = normalColor == selectedColor;

        int oldIndex = selectedIndex;

        TabModel tabModel = adapter.getItem(oldIndex);
        TabView tabItemView = list.get(oldIndex);
        TabModel nTabModel = adapter.getItem(newIndex);
        TabView nTabItemView = list.get(newIndex);
        TextView textView = nTabItemView.getTextView();
        TextView oldTextView = tabItemView.getTextView();

        if (!colorSame) {
            applyTabTextColor(textView, getSelectedColor(nTabModel), nTabModel);
        }
        applyTabTextSize(textView, getSelectedTextSize(nTabModel), nTabModel);
        setTextBold(textView, true);
        // Width goes back to wrap content, replacing the fixed width updatePageScroll set during a
        // swipe.
        nTabItemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (!firstSelection) {
            // Scrolls back when the strip is scrolled past the left edge of the tab before the new
            // one (or of the new tab itself when it is first), so that neighbour becomes visible
            // at the left edge.
            boolean canScroll = newIndex == 0 && getScrollX() > nTabItemView.getLeft() || newIndex != 0 && getScrollX() > list.get(newIndex - 1).getLeft();
            if (canScroll) {
                smoothScrollTo(newIndex != 0 ? list.get(newIndex - 1).getLeft() : nTabItemView.getLeft(), 0);
            } else {
                // Visible width inside the padding; if the new tab's right edge lies beyond
                // scrollX + width, the strip scrolls right until the next tab's right edge (or the
                // new tab's own when it is last) meets the visible edge. Example: width 300,
                // scrollX 0 and next tab's right at 380 scroll by 80.
                int width = getWidth() - getPaddingRight() - getPaddingLeft();
                boolean canScrollForward = getScrollX() + width < nTabItemView.getRight();
                if (canScrollForward) {
                    smoothScrollBy((newIndex < getTabCount() - 1 ? list.get(newIndex + 1).getRight() : nTabItemView.getRight()) - width - getScrollX(), 0);
                }
            }

            if (!colorSame) {
                applyTabTextColor(oldTextView, getNormalColor(tabModel), tabModel);
            }
            // The old tab returns to the normal size and weight, and to a wrap-content width.
            applyTabTextSize(oldTextView, getNormalTextSize(tabModel), tabModel);
            setTextBold(oldTextView, false);
            tabItemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        if (debug)
            new StringBuilder().append("selectTab() called with: index = [").append(newIndex).append("], preventAnim = [").append(fromPager).append("]");
        if (indicator != null)
            indicator.setX(nTabModel.getLeft() + nTabModel.getWidth() / 2 - indicator.getWidth() / 2);
        selectedIndex = newIndex;
        // Both text views request layout so the container measures the tabs again at their new
        // text sizes and onLayout writes the new left and width values into the models.
        tabItemView.getTextView().requestLayout();
        nTabItemView.getTextView().requestLayout();
    }

    public final void setTextBold(TextView textView, boolean bold) {
        // A null typeface with a style makes TextView use the default family in bold or normal.
        textView.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * 页面滑动时按偏移量渐变两个tab的宽度、颜色、字号以及indicator的位置
     */
    public final void updatePageScroll(int index, int targetPos, float positionOffset) {
        // A zero offset returns at once, leaving both tabs as selectTab last styled them.
        if (positionOffset == 0)
            return;
        // Integer.MIN_VALUE in either position means there is no valid pair of tabs to blend.
        if (index != Integer.MIN_VALUE && targetPos != Integer.MIN_VALUE) {
            TabAdapter tabAdapter = getAdapter();
            List<TabView> list = tabAdapter.getViews();
            // Positions past the last tab are ignored.
            if (list.size() > index && list.size() > targetPos) {
                TabModel tabModel = tabAdapter.getItem(index);
                TabModel nTabModel = tabAdapter.getItem(targetPos);
                TextView textView = list.get(index).getTextView();
                TextView nTextView = list.get(targetPos).getTextView();
                TabView itemView = list.get(index);
                TabView nItemView = list.get(targetPos);
                // Widths are fixed in pixels from the text widths measured in TabModel: for tabs
                // measuring 50 normal and 60 selected, offset 0.3 gives the outgoing tab 57 and
                // the incoming tab 53.
                itemView.getLayoutParams().width = (int) (tabModel.getSelectedTextWidth() - tabModel.getWidthDelta() * positionOffset);
                nItemView.getLayoutParams().width = (int) (nTabModel.getNormalTextWidth() + nTabModel.getWidthDelta() * positionOffset);
                if (debug)
                    new StringBuilder().append("origin index --> ").append(index).append("-").append(textView.getText()).append(" target index --> ").append(targetPos).append("-").append(index).append("-").append(nTextView.getText()).append(" -- precent-->").append(positionOffset).append(" -- preItemView width-->").append(itemView.getWidth()).append(" -- preModel width-->").append(tabModel.getSelectedTextWidth()).append("-").append(tabModel.getNormalTextWidth()).append(" id-");
                if (normalColor != selectedColor) {
                    // Colours are mixed by positionOffset: the outgoing tab moves from its
                    // selected to its normal colour and the incoming tab the other way.
                    int preColor = QMUIColorHelper.computeColor(getSelectedColor(tabModel), getNormalColor(tabModel), positionOffset);
                    int nextColor = QMUIColorHelper.computeColor(getNormalColor(nTabModel), getSelectedColor(nTabModel), positionOffset);
                    applyTabTextColor(textView, preColor, tabModel);
                    applyTabTextColor(nTextView, nextColor, nTabModel);
                }
                //字体大小渐变逻辑
                float deltaTextSize = tabSelectTextSize - tabTextSize;
                // Both size getters return the segment's sizes; with 14 and 16 the delta is 2, so
                // at offset 0.25 the outgoing text is 15.5 and the incoming 14.5.
                float outgoingTextSize = getSelectedTextSize(nTabModel) - deltaTextSize * positionOffset;
                float incomingTextSize = getNormalTextSize(tabModel) + deltaTextSize * positionOffset;
                applyTabTextSize(textView, outgoingTextSize, tabModel);
                applyTabTextSize(nTextView, incomingTextSize, nTabModel);
                // Weight follows the blended size against an 18 threshold; with 14 and 16 neither
                // size passes it, so both labels are at normal weight during the swipe until
                // selectTab bolds the new one.
                updateTextStyle(textView, outgoingTextSize);
                updateTextStyle(nTextView, incomingTextSize);

                // The indicator moves only with two or more tabs; lefts 0 and 100 with widths 60
                // and 80 at offset 0.5 give left 50 and width 70, so its centre sits at 85.
                if (indicator != null && list.size() > 1) {
                    int deltaLeft = nTabModel.getLeft() - tabModel.getLeft();
                    int deltaWidth = nTabModel.getWidth() - tabModel.getWidth();

                    int x = (int) (tabModel.getLeft() + deltaLeft * positionOffset);
                    int width = (int) (tabModel.getWidth() + deltaWidth * positionOffset);
                    moveIndicator(x, width);
                }
                // The parent is the container; laying it out again applies the new widths and
                // updates every visible model's left and width.
                itemView.getParent().requestLayout();
            }
        } else {
            if (debug)
                new StringBuilder().append("updateIndicatorPosition block: ").append(" index ").append(index).append(" block ").append(targetPos);
        }
    }

    /**
     * Bolds text above 18 and removes bold at or below it, returning early when the view already
     * holds Typeface.DEFAULT_BOLD or Typeface.DEFAULT so repeated swipe frames skip setTypeface.
     */
    public final void updateTextStyle(TextView tv, float size) {
        boolean bold;
        if (size > 18.0f) {
            if (tv.getTypeface() != null && tv.getTypeface() == Typeface.DEFAULT_BOLD)
                return;
            bold = true;
        } else {
            if (tv.getTypeface() != null && tv.getTypeface() == Typeface.DEFAULT)
                return;
            bold = false;
        }
        setTextBold(tv, bold);
    }

    /**
     * Both size getters ignore the model, so every tab uses the same pair of sizes during
     * selection and swipes.
     */
    public final int getSelectedTextSize(TabModel model) {
        return tabSelectTextSize;
    }

    public final int getNormalTextSize(TabModel model) {
        return tabTextSize;
    }

    /**
     * Integer.MIN_VALUE in the model means no colour of its own; the segment's light or dark
     * colour is used according to darkModel, and getSelectedColor follows the same rule.
     */
    public final int getNormalColor(TabModel model) {
        int color = model.getNormalColor();
        if (color == Integer.MIN_VALUE) {
            if (darkModel) {
                color = normalDarkColor;
            } else {
                color = normalColor;
            }
        }
        return color;
    }

    public final int getSelectedColor(TabModel model) {
        int color = model.getSelectedColor();
        if (color == Integer.MIN_VALUE) {
            if (darkModel) {
                color = selectedDarkColor;
            } else {
                color = selectedColor;
            }
        }
        return color;
    }

    /**
     * Requires a non-null indicator, which each caller checks first; centres the indicator on the
     * span that starts at left and is width pixels wide.
     */
    public final void moveIndicator(int left, int width) {
        indicator.setX(left + width / 2 - indicator.getWidth() / 2);
    }

    /**
     * Holds one tab's label, optional colours, pre-measured text widths, and the left and width
     * that TabContainer.onLayout writes back for placing the indicator.
     */
    public static class TabModel {


        public Paint paint;
        /**
         * 必须设置
         */
        public CharSequence text;
        /**
         * 不设置会使用TabSegment的默认值
         */
        public int colorNormal = Integer.MIN_VALUE;
        /**
         * 不设置会使用TabSegment的默认值
         */
        public int colorSelected = Integer.MIN_VALUE;
        /**
         * Pixel position and width inside the container, 0 until the first layout pass.
         */
        public int width = 0;
        public int left = 0;

        public int textSize = Integer.MIN_VALUE;
        public int gravity = Gravity.CENTER;

        public boolean measured = true;
        public int maxWidth = Integer.MIN_VALUE;

        public float selectedTextWidth;
        public float normalTextWidth;
        /**
         * selectedTextWidth minus normalTextWidth; used to blend tab widths by the page offset,
         * and 0 for an empty label.
         */
        public float widthDelta;

        /**
         * Text widths are measured at both sizes once, up front, so scrolling can interpolate
         * widths without measuring again; a null text is measured as empty.
         */
        public TabModel(Context context, CharSequence text, int textSize, int selectTextSize) {
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.measured = true;
            this.text = text;
            // Sizes arrive in sp and are converted to pixels before measuring, matching bind,
            // which sets the TextView size in sp.
            paint.setTextSize(DimensionUtil.spToPx(context, textSize));
            normalTextWidth = paint.measureText(text == null ? "" : text.toString());
            paint.setTextSize(DimensionUtil.spToPx(context, selectTextSize));
            selectedTextWidth = paint.measureText(text == null ? "" : text.toString());
            widthDelta = selectedTextWidth - normalTextWidth;
        }

        public float getWidthDelta() {
            return widthDelta;
        }

        public int getLeft() {
            return left;
        }

        public int getWidth() {
            return width;
        }

        public float getSelectedTextWidth() {
            return selectedTextWidth;
        }

        public float getNormalTextWidth() {
            return normalTextWidth;
        }

        public int getTextSize() {
            return textSize;
        }

        public int getNormalColor() {
            return colorNormal;
        }

        public int getSelectedColor() {
            return colorSelected;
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

    private TabAdapter getAdapter() {
        return container.getAdapter();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchSaveInstanceState(container);
    }

    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchRestoreInstanceState(container);
    }

    /**
     * Only the first call creates the indicator; later calls just store the drawable, which bind
     * applies to the indicator when the selected tab is bound again.
     */
    public void setIndicatorDrawable(Drawable drawable) {
        this.indicatorDrawable = drawable;
        initIndicator();
    }

    /**
     * Adds the indicator to the container once, with wrap-content width and indicatorHeight;
     * without a drawable it is filled with selectedColor.
     */
    public final void initIndicator() {
        if (indicator == null) {
            indicator = new View(getContext());
            indicator.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, indicatorHeight));
            if (indicatorDrawable != null)
                QMUIViewHelper.setBackground(indicator, indicatorDrawable);
            else
                indicator.setBackgroundColor(selectedColor);
            container.addView(indicator);
        }
    }

    /**
     * Only an IndicatorDrawable receives the mode; tab text colours change only when bind,
     * selectTab or updatePageScroll next sets them.
     */
    public void setDarkModel(boolean darkModel) {
        this.darkModel = darkModel;
        if (indicatorDrawable != null && indicatorDrawable instanceof IndicatorDrawable) {
            ((IndicatorDrawable) indicatorDrawable).setDarkModel(darkModel);
        }
        requestLayout();
    }

    /**
     * Affects tabs bound or built afterwards; widths already measured in existing TabModels keep
     * the old size.
     */
    public void setTabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setNormalDarkColor(int normalDarkColor) {
        this.normalDarkColor = normalDarkColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedDarkColor(int selectedDarkColor) {
        this.selectedDarkColor = selectedDarkColor;
    }

    public void setItemSpaceInScrollMode(int itemSpaceInScrollMode) {
        this.itemSpaceInScrollMode = itemSpaceInScrollMode;
    }

    public void setIndicatorBottom(int indicatorBottom) {
        this.indicatorBottom = indicatorBottom;
    }

    /**
     * Fixed mode sets the item spacing to 0, and switching back to Scroll keeps it at 0 until
     * setItemSpaceInScrollMode is called; postInvalidate only redraws, so the new measure specs
     * apply at the next layout pass.
     */
    public void setScrollMode(ScrollMode scrollMode) {
        if (this.scrollMode == scrollMode) {
            return;
        }
        if (scrollMode == ScrollMode.Fixed) {
            itemSpaceInScrollMode = 0;
        }
        this.scrollMode = scrollMode;
        postInvalidate();
    }

    /**
     * One tab: a RelativeLayout holding a single-line centred label, which moves the pager when
     * clicked.
     */
    public class TabView extends RelativeLayout {
        public GestureDetector gestureDetector = null;
        public InnerTextView textView;

        public TabView(Context context) {
            super(context);
            textView = new InnerTextView(getContext());
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER);
            textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            textView.setId(R.id.qmui_tab_segment_item_id);
            LayoutParams textLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textLp.addRule(CENTER_HORIZONTAL, TRUE);
            textLp.addRule(CENTER_IN_PARENT, TRUE);
            // indicatorBottom is read as dp here, when the tab is created, so changing it later
            // does not move the text of existing tabs.
            textLp.setMargins(0, 0, 0, DimensionUtil.dpToPx(getContext(), indicatorBottom));
            addView(textView, textLp);
            bindClickListener();
        }

        public final void bindClickListener() {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the tag written in TabAdapter.bind; the click relies
                    // on the view having been bound and on viewPager being set.
                    int position = (Integer) getTag();
                    TabModel model = getAdapter().getItem(position);
                    if (model != null) {
                        // The segment's selection is not changed here; it changes only through the
                        // pager listener registered in setupWithViewPager.
                        viewPager.setCurrentItem(position, true);
                    }
                }
            });
        }

        public TextView getTextView() {
            return textView;
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
        }
    }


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

    /**
     * Creates one TabView per model inside the container, and binds text, size, colour and the
     * position tag.
     */
    public class TabAdapter extends QMUIItemViewsAdapter<TabModel, TabView> {
        public TabAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(TabModel model, TabView view, int position) {
            TextView textView = view.getTextView();
            textView.setText(model.getText());
            int textSize = model.getTextSize();
            // A model textSize of Integer.MIN_VALUE falls back to tabTextSize; either value is in
            // sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize == Integer.MIN_VALUE ? tabTextSize : textSize);
            int color;
            if (position == selectedIndex) {
                // The indicator gets its background here only with two or more tabs, from
                // indicatorDrawable or else the model's selected colour.
                boolean addIndicator = indicator != null && getViews().size() > 1;
                if (addIndicator) {
                    if (indicatorDrawable != null) {
                        QMUIViewHelper.setBackground(indicator, indicatorDrawable);
                    } else
                        indicator.setBackgroundColor(getSelectedColor(model));
                }
                color = getSelectedColor(model);
            } else {
                color = getNormalColor(model);
            }
            setTabTextColor(textView, color, model);
            view.setTag(position);
        }

        @Override
        public TabView createView(ViewGroup parent) {
            return new TabView(IQMUITabSegment.this.getContext());
        }
    }

    /**
     * Lays the tabs out left to right with the indicator below them, and writes each tab's left
     * and width back into its model for the indicator arithmetic.
     */
    public final class TabContainer extends ViewGroup {
        public TabAdapter adapter;

        public TabContainer(Context context, AttributeSet attrs) {
            super(context, attrs);
            adapter = new TabAdapter(this);
        }

        public TabAdapter getAdapter() {
            return adapter;
        }

        public final void layoutIndicator(int left, int top, int right, int bottom) {
            if (debug)
                new StringBuilder().append("layoutIndicator() called with: top = [").append(top).append("], left = [").append(left).append("], right = [").append(right).append("], bottom = [").append(bottom).append("]");
            indicator.layout(left, top, right, bottom);
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            List<TabView> list = adapter.getViews();
            int count = list.size();
            int visibleCount = 0;
            for (int i = 0; i < count; i++) {
                View view = list.get(i);
                if (view.getVisibility() == VISIBLE)
                    visibleCount++;
            }
            // Nothing is placed when there are no tabs or all of them are hidden.
            if (count == 0 || visibleCount == 0)
                return;

            int startLeft = getPaddingLeft();
            boolean layoutChanged;
            for (int i = 0; i < count; i++) {
                TabView itemView = list.get(i);
                if (itemView.getVisibility() == VISIBLE) {
                    int width = itemView.getMeasuredWidth();
                    int startTop = getPaddingTop();
                    // Tabs fill the height between top and bottom padding; the bottom uses b - t
                    // because child coordinates are relative to this container.
                    itemView.layout(startLeft, startTop, startLeft + width, b - t - getPaddingBottom());
                    TabModel model = adapter.getItem(i);

                    int preLeft = model.getLeft();
                    int preWidth = model.getWidth();

                    layoutChanged = (preLeft != startLeft || preWidth != width);
                    if (layoutChanged) {
                        model.setLeft(startLeft);
                        model.setWidth(width);
                    }
                    // Hidden tabs take no space; with padding 0, widths 50 and 60 and spacing 16,
                    // the tabs start at 0 and 66.
                    startLeft = startLeft + width + itemSpaceInScrollMode;
                }
            }

            // Before any selection, the indicator is placed under the first tab.
            int selectIndex = selectedIndex == Integer.MIN_VALUE ? 0 : selectedIndex;
            TabModel nSelectModel = adapter.getItem(selectIndex);

            if (indicator != null && visibleCount > 1) {
                // The indicator is laid out only while its top is 0, so once it has a non-zero top
                // only setX moves it; it spans IndicatorDrawable.WIDTH plus 10 px on each side and
                // ends indicatorBottom px above the bottom.
                if (indicator.getTop() == 0) {
                    indicator.setVisibility(VISIBLE);
                    float indicatorPadding = 10;
                    layoutIndicator(-(int) indicatorPadding, b - IndicatorDrawable.HEIGHT - indicatorBottom, (int) (IndicatorDrawable.WIDTH + indicatorPadding), b - indicatorBottom);
                    indicator.setX(nSelectModel.getLeft() + nSelectModel.getWidth() / 2 - indicator.getWidth() / 2);
                }
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            new StringBuilder().append("onMeasure() called with: widthMeasureSpec = [").append(MeasureSpec.getSize(widthMeasureSpec)).append("], heightMeasureSpec = [").append(MeasureSpec.getMode(widthMeasureSpec)).append("]");
            int height = MeasureSpec.getSize(heightMeasureSpec);
            List<TabView> list = adapter.getViews();
            int count = list.size();
            int visibleCount = 0;

            for (int i = 0; i < count; i++) {
                View view = list.get(i);
                if (view.getVisibility() == VISIBLE)
                    visibleCount++;
            }
            if (count == 0 || visibleCount == 0) {
                setMeasuredDimension(width, height);
                new StringBuilder().append("visibleChild 0 size 0 onMeasure: ").append(getMeasuredWidth());
                return;
            }

            new StringBuilder().append("visibleChild not 0 size not 0 onMeasure: ").append(getMeasuredWidth());

            int visibleSize = height - getPaddingTop() - getPaddingBottom();
            int totalWidth = 0;
            int heightSpec;
            int tabWidthSpec = 0;
            for (int i = 0; i < count; i++) {
                View view = list.get(i);
                if (view.getVisibility() == VISIBLE) {
                    // Each visible tab is measured to exactly the height inside the padding.
                    heightSpec = MeasureSpec.makeMeasureSpec(visibleSize, MeasureSpec.EXACTLY);
                    // Scroll mode lets a tab take up to the full width, and Fixed mode splits it
                    // evenly, e.g. 360 px over 4 tabs gives 90 px each; with no mode the spec
                    // stays 0, which is size 0 with mode UNSPECIFIED.
                    if (scrollMode == ScrollMode.Scroll)
                        tabWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
                    else if (scrollMode == ScrollMode.Fixed)
                        tabWidthSpec = MeasureSpec.makeMeasureSpec(width / visibleCount, MeasureSpec.EXACTLY);
                    view.measure(tabWidthSpec, heightSpec);
                    totalWidth += view.getMeasuredWidth() + itemSpaceInScrollMode;
                }
            }

            // The spacing added after the last tab is removed and the padding added: widths 50, 60
            // and 70 with spacing 16 give 212 plus padding.
            totalWidth = totalWidth - itemSpaceInScrollMode + getPaddingStart() + getPaddingEnd();

            // The indicator is measured to at most the width of the tab row and exactly its layout
            // height.
            if (indicator != null) {
                ViewGroup.LayoutParams lp = indicator.getLayoutParams();
                int widthSpec = MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.AT_MOST);
                int indicatorHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
                indicator.measure(widthSpec, indicatorHeightSpec);
            }
            // The measured width is the width of the tab row; the scroll view's fillViewport
            // stretches it when it is narrower than the viewport.
            setMeasuredDimension(totalWidth, height);
        }
    }
}
