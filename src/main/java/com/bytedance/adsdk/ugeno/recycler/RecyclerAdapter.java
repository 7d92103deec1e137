/*
 * Turns each ItemData into a view built from a template tree. onCreateViewHolder looks up the
 * template node for the view type, builds a Component tree with ViewTreeBuilder and wraps it in an
 * ItemViewHolder. A null tree gets a blank placeholder holder instead. onBindViewHolder pushes the
 * item's JSON through the tree twice: first bindData on every node, then each leaf attribute is
 * evaluated against the data and callbacks are wired. Holders forward onAttached/onDetached,
 * driven by CenterItemFinder, to the BindCallback. A payload-only rebind whose payload matches
 * payloadKey only notifies the ItemBindListener.
 */
package com.bytedance.adsdk.ugeno.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.core.ViewContainer;
import com.bytedance.adsdk.ugeno.template.TemplateParser;
import com.bytedance.adsdk.ugeno.template.ViewTreeBuilder;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.template.TemplateResolver;

import listing.BindCallback;
import listing.ItemData;

import app.widget.ActionHandler;
import app.widget.TouchListener;
import interaction.AttachCallback;

import org.json.JSONObject;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created by addItems; getItemCount and getItemViewType dereference it, so addItems must run
     * before the RecyclerView lays out.
     */
    public List<ItemData> items;
    public Context context;
    public ActionHandler typeFactory;
    /**
     * Keyed by view type; ItemData.getViewType must return keys present here, or
     * onCreateViewHolder gets a null node.
     */
    public Map<Integer, TemplateParser.TemplateNode> viewConfigs;
    public BindCallback clickCallback;
    public AttachCallback attachCallback;
    public TouchListener eventListener;
    public ItemBindListener bindListener;
    public Object payloadKey;
    // 仅在首次绑定第0项时通知展示
    public boolean firstBindPending = true;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setTypeFactory(ActionHandler typeFactory) {
        this.typeFactory = typeFactory;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * Keeps the built component tree and its builder. Implements ItemHolderCallback so the focus
     * finder can attach and detach the item.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemHolderCallback {

        public Component component;
        public ViewTreeBuilder renderer;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public void setComponent(Component component) {
            this.component = component;
        }

        public void setRenderer(ViewTreeBuilder renderer) {
            this.renderer = renderer;
        }

        public Component getComponent() {
            return component;
        }

        @Override
        public void onAttached() {
            // Without a callback, focus changes are silently ignored.
            if (clickCallback != null) {
                clickCallback.onAttached(component);
            }
        }

        @Override
        public void onDetached() {
            if (clickCallback != null) {
                clickCallback.onDetached(component);
            }
        }

        @Override
        public View getItemView() {
            // component is non-null here because this holder is created only when buildRoot
            // returned a tree.
            return component.getView();
        }
    }

    /**
     * Placeholder for templates that built nothing. onBindViewHolder skips it, and not
     * implementing ItemHolderCallback keeps it out of focus tracking.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TemplateParser.TemplateNode node = viewConfigs.get(viewType);
        ViewTreeBuilder renderer = new ViewTreeBuilder(context);
        Component<View> component = renderer.buildRoot(node);
        renderer.applyI18nRecursive(component);
        if (component != null) {
            // The item's root size comes from the template's own width and height.
            component.setLayoutParams(
                    new ViewGroup.LayoutParams(component.getWidth(), component.getHeight()));
            View view = component.getView();
            ItemViewHolder holder = new ItemViewHolder(view);
            holder.setComponent(component);
            holder.setRenderer(renderer);
            return holder;
        } else {
            return new EmptyViewHolder(new View(context));
        }
    }

    /**
     * Containers are marked bound, finished and then recursed into, so a container's finishBinding
     * runs before its children are bound and its own attributes are not re-evaluated. Leaves get
     * every attribute string evaluated against the item JSON, set on the component and applied to
     * the parent's layout params.
     */
    public void bindRecursive(Context context, JSONObject data, Component component) {
        if (component == null) {
            return;
        }
        if (component instanceof ViewContainer) {
            component.setAttachCallback(attachCallback);
            component.setActionHandler(typeFactory);
            component.setDataBound(true);
            component.finishBinding();
            List<Component> children = ((ViewContainer) component).getChildren();
            if (children == null || children.size() <= 0) {
                return;
            }
            for (Component child : children) {
                bindRecursive(context, data, child);
            }
            return;
        }
        JSONObject attrs = component.getAttributes();
        Iterator<String> keys = attrs.keys();
        ViewContainer parent = component.getParent();
        ViewContainer.LayoutParams params = null;
        // Parents whose newLayoutParams returns null, such as the recycler component, get no
        // layout attributes applied.
        if (parent != null) {
            params = parent.newLayoutParams();
        }
        while (keys.hasNext()) {
            String key = keys.next();
            String value = attrs.optString(key);
            value = TemplateResolver.evaluate(value, data);
            component.setAttribute(key, value);
            component.setAttachCallback(attachCallback);
            component.setActionHandler(typeFactory);
            if (params != null) {
                params.applyAttribute(context, key, value);
            }
        }
        component.setDataBound(true);
        component.finishBinding();
    }

    /**
     * Pre-order pass that hands the same item JSON to every node's bindData before bindRecursive
     * evaluates attributes.
     */
    public void applyDataRecursive(JSONObject data, Component component) {
        if (component == null) {
            return;
        }
        boolean isContainer = component instanceof ViewContainer;
        component.bindData(data);
        if (!isContainer) {
            return;
        }
        List<Component> children = ((ViewContainer) component).getChildren();
        if (children == null || children.size() <= 0) {
            return;
        }
        for (Component child : children) {
            applyDataRecursive(data, child);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        ItemData data = items.get(position);
        if (data == null) {
            return;
        }
        if (!(holder instanceof ItemViewHolder)) {
            return;
        }
        JSONObject json = data.getJsonData();
        ItemViewHolder vh = (ItemViewHolder) holder;
        // Params are reset on each bind because a recycled holder may carry params changed by an
        // earlier item.
        vh.component.setLayoutParams(new ViewGroup.LayoutParams(vh.component.getWidth(), vh.component.getHeight()));
        applyDataRecursive(json, vh.getComponent());
        bindRecursive(context, json, vh.getComponent());
        if (position == 0 && clickCallback != null && firstBindPending) {
            firstBindPending = false;
            clickCallback.onAttached(vh.component);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payloads this does a full bind. Otherwise there is no rebind; each payload whose
        // string equals payloadKey's string calls the listener once, so payloads ["like","like"]
        // with key "like" call it twice.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload != null && payloadKey != null && TextUtils.equals(payload.toString(), payloadKey.toString())) {
                    if (bindListener != null) {
                        bindListener.onItemBound(holder, position);
                    }
                }
            }
        }
    }

    public void setItemMarker(ItemMarker itemMarker) {
    }

    public void setBindListener(ItemBindListener bindListener) {
        this.bindListener = bindListener;
    }

    public void setViewConfigs(Map<Integer, TemplateParser.TemplateNode> viewConfigs) {
        this.viewConfigs = viewConfigs;
    }

    public void setPayloadKey(Object payloadKey) {
        this.payloadKey = payloadKey;
    }

    public void setClickCallbackHolder(BindCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Static accessor giving callers outside the adapter the current BindCallback.
     */
    public static BindCallback getClickCallback(RecyclerAdapter callbackHolder) {
        return callbackHolder.clickCallback;
    }

    public void setAttachCallback(AttachCallback attachCallback) {
        this.attachCallback = attachCallback;
    }

    public void setEventListener(TouchListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Appends a copy of the elements to this adapter's own list; the argument must be non-null
     * because addAll rejects null.
     */
    public void addItems(List<ItemData> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
    }

    public interface ItemMarker {
    }

    public interface ItemHolderCallback {

        void onAttached();

        void onDetached();

        View getItemView();
    }

    public interface ItemBindListener {

        void onItemBound(RecyclerView.ViewHolder holder, int position);
    }
}
