/*
 * Decides which visible list item is in focus as a RecyclerView scrolls, and keeps one holder
 * marked as attached. findCenterItem walks the LinearLayoutManager's visible range and keeps only
 * holders whose views pass the visibility threshold. In focusPosition mode it takes the first such
 * item; otherwise it takes the one whose vertical centre is nearest a reference line at screen
 * height / 2.3. The chosen holder is kept in currentHolder: when it changes, the old one gets
 * onDetached. refreshCurrentHolder detaches it once it falls below the threshold.
 */
package com.bytedance.adsdk.ugeno.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

import util.ViewUtils;

/**
 * 寻找中间的item
 */
public class CenterItemFinder {
    /**
     * Mode value compared with focusMode; defaultFocusMode 1 selects the nearest-to-centre search.
     * Both are static and mutable, so changing defaultFocusMode affects every finder created
     * afterwards.
     */
    public static int focusPosition = 0;
    public static int defaultFocusMode = 1;
    public RecyclerAdapter.ItemHolderCallback currentHolder; // 当前roll到中间的holder
    /**
     * Compared with visiblePercent, so 60 means at least 60% of the measured height must be on
     * screen.
     */
    public int visibleThresholdPercent = 60; // 判断可见的阈值（view可见高度百分比）
    public int focusMode = defaultFocusMode;

    // 计算中心线距离
    public final int distanceFromCenter(View view) {
        // The reference line sits above the true middle, truncated to int: a 2300 px screen gives
        // 2300 / 2.3 = 1000.
        int screenCenter = (int) (ViewUtils.getScreenHeight(view.getContext()) / 2.3);
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // Worked example: a view with top 900 and height 300 has its centre at 1050, which is 50
        // from a reference line of 1000.
        int viewCenter = loc[1] + view.getHeight() / 2;
        return Math.abs(viewCenter - screenCenter);
    }

    // 检查view可见性，返回可见度百分比
    public final int visiblePercent(View v) {
        Rect r = new Rect();
        boolean got = v.getLocalVisibleRect(r);
        // Returns -1 when nothing is visible or the view is unmeasured; this avoids dividing by
        // zero, and -1 fails any non-negative threshold.
        if (!got || v.getMeasuredHeight() <= 0) return -1;
        int visibleH = r.height();
        int fullH = v.getMeasuredHeight();
        // Integer percent, truncated: 250 px visible of 400 gives 62.
        return visibleH * 100 / fullH;
    }

    // 计算哪个item被roll到中间
    public int findCenterItem(RecyclerView recyclerView) {
        // Only a LinearLayoutManager exposes the visible range; any other manager yields -1.
        LinearLayoutManager layoutManager = recyclerView.getLayoutManager() instanceof LinearLayoutManager ? (LinearLayoutManager) recyclerView.getLayoutManager() : null;
        if (layoutManager == null) return -1;
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        int bestPosition = -1;
        // Insertion order follows adapter position, and the strict < below means a distance tie
        // goes to the earlier item.
        LinkedHashMap<Integer, RecyclerAdapter.ItemHolderCallback> holderMap = new LinkedHashMap<>();
        for (int pos = first; pos <= last; pos++) {
            RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(pos);
            // Holders that are not laid out, or are of another type, are skipped.
            if (!(vh instanceof RecyclerAdapter.ItemHolderCallback)) continue;
            RecyclerAdapter.ItemHolderCallback holder = (RecyclerAdapter.ItemHolderCallback) vh;
            // 元素可见判断
            View itemView = holder.getItemView();
            if (itemView == null) continue;
            if (!isViewVisibleEnough(itemView, visibleThresholdPercent)) continue;
            // 该模式下直接取第一个足够可见的item
            if (focusMode == focusPosition) {
                // 第一个可见的item变化时分离旧的holder
                if (currentHolder != null && currentHolder != holder) currentHolder.onDetached();
                // onAttached runs on every call, even when the same holder stays first.
                holder.onAttached();
                currentHolder = holder;
                return pos;
            }
            holderMap.put(pos, holder);
        }
        RecyclerAdapter.ItemHolderCallback mostcCentered = null;
        int lessDistanceFromCenter = Integer.MAX_VALUE;
        for (Map.Entry<Integer, RecyclerAdapter.ItemHolderCallback> entry : holderMap.entrySet()) {
            int distanceFromCenter = distanceFromCenter(entry.getValue().getItemView());
            if (distanceFromCenter < lessDistanceFromCenter) {
                mostcCentered = entry.getValue();
                lessDistanceFromCenter = distanceFromCenter;
                bestPosition = entry.getKey();
            }
        }
        // 中间item变化时分离旧的holder
        if (currentHolder != mostcCentered) {
            if (currentHolder != null) currentHolder.onDetached();
            currentHolder = mostcCentered;
        }
        // As in the other mode, an unchanged holder gets onAttached again on every scan.
        if (currentHolder != null) currentHolder.onAttached();
        return bestPosition;
    }

    // 不够可见时分离currentHolder
    public void refreshCurrentHolder() {
        // Only detaches and leaves currentHolder set. A later scan that picks the same holder
        // therefore skips onDetached and calls onAttached again.
        if (currentHolder != null && currentHolder.getItemView() != null
                && !isViewVisibleEnough(currentHolder.getItemView(), visibleThresholdPercent)) {
            currentHolder.onDetached();
        }
    }

    // 判断RollItem是否足够可见
    public final boolean isViewVisibleEnough(View view, int percentThreshold) {
        Rect scrollBounds = new Rect();
        // The visibility flag is checked between two rect tests; visiblePercent fetches the rect
        // again for the percentage.
        if (!view.getLocalVisibleRect(scrollBounds)) return false;
        if (view.getVisibility() != View.VISIBLE) return false;
        return visiblePercent(view) >= percentThreshold;
    }
}
