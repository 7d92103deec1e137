/*
 * Uses a RecyclerView as the view of a container component. Its child components are never
 * displayed but registered by key hash as item templates. Attributes pick the layout manager, and
 * setters store callbacks and items. finishBinding then builds a RecyclerAdapter from them and
 * installs the layout manager, a spacing decoration and a scroll listener that uses
 * CenterItemFinder. Scroll, data and bind events are relayed to the ItemActionListener if one is
 * set. Setters that feed the adapter must run before finishBinding; addItems, notifyItemChanged
 * and setItemBindListener act on the adapter afterwards.
 */
package com.bytedance.adsdk.ugeno.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.core.ViewContainer;
import com.bytedance.adsdk.ugeno.template.TemplateParser;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listing.BindCallback;
import listing.ItemData;
import listing.ScrollCallback;

import util.ViewUtils;

import org.json.JSONObject;

public class RecyclerComponent extends ViewContainer<RecyclerView> {

    public RecyclerView.LayoutManager layoutManager;
    public RecyclerAdapter adapter;
    /**
     * finishBinding copies these into the adapter's own list. Later, addItems appends to both
     * lists, while setItems replaces only this one.
     */
    public List<ItemData> items;
    /**
     * Template lookup by key hash: an item using the template keyed "card" must report
     * "card".hashCode() as its view type.
     */
    public Map<Integer, TemplateParser.TemplateNode> childPropsById = new HashMap<>();
    public ItemActionListener listener;
    public BindCallback bindCallback;

    // 增加条目
    @SuppressLint("NotifyDataSetChanged")
    public void addItems(List<ItemData> items) {
        // Before finishBinding the adapter is null, so items passed here are dropped, not stored.
        if (adapter == null || items == null || items.isEmpty()) return;
        if (this.items == null) this.items = new ArrayList<>();
        int s = this.items.size();
        this.items.addAll(items);
        adapter.addItems(items);
        // The insert starts at the old size: 5 existing items plus 3 new gives
        // notifyItemRangeInserted(5, 3).
        adapter.notifyItemRangeInserted(s, items.size());
    }

    // 数据更新
    public void notifyItemChanged(int position, Object key) {
        if (adapter != null) {
            // Only the latest key is kept, which the payload bind compares against; a second call
            // with a different key before binding makes the earlier payload stop matching.
            adapter.setPayloadKey(key);
            adapter.notifyItemChanged(position, key);
        }
    }

    // 设置数据绑定监听器
    public void setItemBindListener(RecyclerAdapter.ItemBindListener listener) {
        // Needs the adapter, so this must follow finishBinding.
        adapter.setBindListener(listener);
    }

    // 设置监听器
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    // 更新item数据源
    public void setItems(List<ItemData> items) {
        this.items = items;
    }

    // 设置item展示回调
    public void setBindCallback(BindCallback bindCallback) {
        this.bindCallback = bindCallback;
    }

    public RecyclerComponent(Context context) {
        super(context);
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        switch (key) {
            case "layoutType":
                // "grid" selects a two-column grid; any other value a vertical list.
                layoutManager = TextUtils.equals("grid", value) ? new GridLayoutManager(context, 2) : new LinearLayoutManager(context);
                break;
        }
    }

    @Override
    public void bindData(JSONObject data) {
        super.bindData(data);
    }

    @Override
    public View createView() {
        return new RecyclerView(context);
    }

    @Override
    public void addChild(Component child) {
        if (child == null) return;
        children.add(child);
        // Children without a key are kept but never become templates.
        if (child.getKey() == null) return;
        childPropsById.put(child.getKey().hashCode(), child.getNode());
    }

    @Override
    public void addChild(Component child, ViewGroup.LayoutParams params) {
        // Unlike the one-argument form, this needs a non-null child with a non-null key.
        children.add(child);
        childPropsById.put(child.getKey().hashCode(), child.getNode());
    }

    /**
     * Children are item templates whatever their index, so they never become views of the list.
     */
    @Override
    public void addChildAt(Component child, int index) {
        addChild(child);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
    }

    @Override
    public LayoutParams newLayoutParams() {
        // Returning null makes bindRecursive skip layout-param attributes for direct template
        // children.
        return null;
    }

    /**
     * Puts the spacing on the left, right and bottom of every item, and on the top of item 0 only,
     * so adjacent items are separated by one spacing rather than two. Its ItemHolderCallback
     * methods do nothing, and getItemView returns null.
     */
    public static class SpacingDecoration extends RecyclerView.ItemDecoration implements RecyclerAdapter.ItemHolderCallback {
        public int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void onAttached() {
        }

        @Override
        public void onDetached() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing;
            }
        }

        @Override
        public View getItemView() {
            return null;
        }
    }

    public static List getItems(RecyclerComponent recyclerComponent) {
        return recyclerComponent.items;
    }

    public static ItemActionListener getListener(RecyclerComponent recyclerComponent) {
        return recyclerComponent.listener;
    }

    @Override
    public void finishBinding() {
        super.finishBinding();
        // Built from the fields as they are now, so items, bindCallback and the layout attribute
        // must be set before this runs.
        adapter = new RecyclerAdapter(context);
        adapter.setAttachCallback(attachCallback);
        adapter.setTypeFactory(actionHandler);
        adapter.setEventListener(eventListener);
        adapter.setClickCallbackHolder(bindCallback);
        adapter.setItemMarker(null);
        adapter.setViewConfigs(childPropsById);
        if (items == null) items = new ArrayList<>();
        adapter.addItems(items);
        if (layoutManager == null) layoutManager = new LinearLayoutManager(context);
        ((RecyclerView) view).setLayoutManager(layoutManager);
        ((RecyclerView) view).setAdapter(adapter);
        ((RecyclerView) view).addItemDecoration(new SpacingDecoration((int) ViewUtils.dpToPx(context, 10.0F)));
        ((RecyclerView) view).addOnScrollListener(new ScrollCallback(new CenterItemFinder()) {

            @Override
            public void onScrolled(RecyclerView rv, int centerItemIndex) {
                if (getListener(RecyclerComponent.this) != null) {
                    getListener(RecyclerComponent.this).onScrolled(rv, centerItemIndex);
                }
            }

            @Override
            public void onDataChanged() {
                if (getListener(RecyclerComponent.this) != null) {
                    getListener(RecyclerComponent.this).onDataChanged();
                }
            }

            @Override
            public void onRangeInserted(int start, int count) {
                if (getListener(RecyclerComponent.this) != null) {
                    getListener(RecyclerComponent.this).onRangeInserted(start, count);
                }
            }

            @Override
            public void onItemBound(int position, View view) {
                // Bounds are checked against this component's list, not the adapter's, before the
                // item is handed to the listener.
                if (getListener(RecyclerComponent.this) != null && position >= 0 && getItems(RecyclerComponent.this) != null && position < getItems(RecyclerComponent.this).size()) {
                    ItemData itemData = (ItemData) getItems(RecyclerComponent.this).get(position);
                    getListener(RecyclerComponent.this).onItemBound(position, view, itemData);
                }
            }
        });
    }

    public interface ItemActionListener {

        void onItemBound(int position, View view, ItemData itemData);

        void onDataChanged();

        void onRangeInserted(int start, int count);

        void onScrolled(RecyclerView rv, int dy);
    }
}
