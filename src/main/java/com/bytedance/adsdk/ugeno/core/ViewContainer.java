/*
 * A component that keeps a list of child components and copies each child's view, when it has one,
 * into its own ViewGroup. Lookups by id or tag check this container first. They then walk the
 * children depth-first in insertion order and return the first match. The nested LayoutParams
 * turns string attributes into numeric width, height, margin and padding values. It then builds a
 * MarginLayoutParams in which a side-specific margin overrides the shared one. The container's own
 * view is a FrameLayout made by createView.
 */
package com.bytedance.adsdk.ugeno.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import util.ViewUtils;

public class ViewContainer<E extends ViewGroup> extends Component {
    /**
     * Component-side child list. It can hold children whose view is null, so its size can exceed
     * the ViewGroup's child count.
     */
    protected List<Component<View>> children;

    public ViewContainer(Context context) {
        this(context, null);
    }

    public ViewContainer(Context context, ViewContainer parent) {
        super(context, parent);
        children = new ArrayList<>();
    }

    @Override
    public Component findById(String str) {
        // The emptiness check is needed because TextUtils.equals treats two nulls as equal.
        // Without it, a null query would match a node with a null id. An empty query always falls
        // through to the children.
        if (!TextUtils.isEmpty(str) && TextUtils.equals(str, id)) {
            return this;
        }
        // Each child's whole subtree is searched before the next child, and the first non-null hit
        // is returned. Null entries are skipped.
        for (Component<View> component : children) {
            if (component == null) continue;
            Component<View> target = component.findById(str);
            if (target == null) continue;
            return target;
        }
        return null;
    }

    /**
     * Returns the live field, so changes made through it skip the view mirroring that addChild
     * does.
     */
    public List<Component<View>> getChildren() {
        return children;
    }

    @Override
    public Component findByTag(String str) {
        // Same search as findById, matched against tag instead of id.
        if (!TextUtils.isEmpty(str) && TextUtils.equals(str, tag)) {
            return this;
        }
        for (Component<View> component : children) {
            if (component == null) continue;
            Component<View> target = component.findByTag(str);
            if (target == null) continue;
            return target;
        }
        return null;
    }

    /**
     * Null children are ignored. A child whose view is null is kept in the list but nothing is
     * attached. The cast assumes this container's view is of type E.
     */
    public void addChild(Component child) {
        if (child == null) return;
        children.add(child);
        View view = child.getView();
        if (view != null) {
            ((E) this.view).addView(view);
        }
    }

    /**
     * Same as addChild, but the view is attached with the given params.
     */
    public void addChild(Component child, ViewGroup.LayoutParams params) {
        if (child == null) return;
        children.add(child);
        View view = child.getView();
        if (view != null) {
            ((E) this.view).addView(view, params);
        }
    }

    /**
     * Inserts at the child's index; an index outside the list appends.
     */
    public void addChildAt(Component child, int index) {
        if (child == null) return;
        // With three children, an index of 5 or -1 becomes 3, which appends.
        if (index < 0 || index > children.size()) index = children.size();
        children.add(index, child);
        // The view index is capped at the ViewGroup's child count, because children without views
        // make the list longer than the view group. For example, list index 3 with only 2 attached
        // views inserts the view at 2.
        View view = child.getView();
        if (view != null) {
            ((E) this.view).addView(view, Math.min(index, ((E) this.view).getChildCount()));
        }
    }

    /**
     * A plain container; layout widgets return their own ViewGroup.
     */
    @Override
    public View createView() {
        return new FrameLayout(context);
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * The params are bound to this container so that match_parent can check its wrap state.
     */
    public LayoutParams newLayoutParams() {
        return new LayoutParams(this);
    }

    public static class LayoutParams {
        /**
         * Width and height hold either a ViewGroup.LayoutParams constant or a dimension parsed by
         * ViewUtils.
         */
        protected float width = ViewGroup.LayoutParams.WRAP_CONTENT;
        protected float height = ViewGroup.LayoutParams.WRAP_CONTENT;
        protected float margin;
        protected float marginLeft;
        protected float marginRight;
        protected float marginTop;
        protected float marginBottom;

        protected float paddingLeft;
        protected float paddingRight;
        protected float paddingTop;
        protected float paddingBottom;
        protected float padding;

        protected float minWidth = 0;
        protected float minHeight = 0;

        /**
         * These flags mark a side that was set explicitly. That side's value then takes precedence
         * over the shared margin or padding.
         */
        protected boolean hasMarginLeft = false;
        protected boolean hasMarginRight = false;
        protected boolean hasMarginTop = false;
        protected boolean hasMarginBottom = false;

        protected boolean hasPaddingLeft = false;
        protected boolean hasPaddingRight = false;
        protected boolean hasPaddingTop = false;
        protected boolean hasPaddingBottom = false;

        protected ViewGroup.LayoutParams params;

        protected ViewContainer container;

        public LayoutParams(ViewContainer container) {
            this.container = container;
        }

        public ViewGroup.LayoutParams toLayoutParams() {
            // Sizes are cast to int, so 12.7 becomes 12. For example, margin 8 with only
            // marginLeft 4 set gives left 4 and 8 on the other three sides.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams((int) width, (int) height);
            lp.leftMargin = (int) (hasMarginLeft ? marginLeft : margin);
            lp.rightMargin = (int) (hasMarginRight ? marginRight : margin);
            lp.topMargin = (int) (hasMarginTop ? marginTop : margin);
            lp.bottomMargin = (int) (hasMarginBottom ? marginBottom : margin);
            return lp;
        }

        /**
         * Applies one named attribute. Unknown names are ignored, and the last call for a name
         * wins. Padding and min sizes are only stored here, and toLayoutParams does not read them.
         */
        public void applyAttribute(Context context, String attrName, String attrValue) {
            if (TextUtils.isEmpty(attrName)) return;

            switch (attrName) {
                case "width":
                    if (TextUtils.equals(attrValue, "match_parent")) {
                        // match_parent becomes WRAP_CONTENT when the container wraps its parent
                        // and its own width is WRAP_CONTENT. A null container always yields
                        // MATCH_PARENT.
                        if (container != null && container.isWrapParent() && container.getWidth() == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            width = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                    } else if (TextUtils.equals(attrValue, "wrap_content")) {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        // Any other value, including null, is handed to ViewUtils.parseDimension.
                        width = ViewUtils.parseDimension(context, attrValue);
                    }
                    break;
                case "height":
                    if (TextUtils.equals(attrValue, "match_parent")) {
                        // Same downgrade rule as width, checked against the container's height.
                        if (container != null && container.isWrapParent() && container.getHeight() == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            height = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                    } else if (TextUtils.equals(attrValue, "wrap_content")) {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        height = ViewUtils.parseDimension(context, attrValue);
                    }
                    break;

                case "margin":
                    // The shared margin sets no flag. It applies only to sides that lack their own
                    // value.
                    margin = ViewUtils.parseDimension(context, attrValue);
                    break;
                case "marginTop":
                    marginTop = ViewUtils.parseDimension(context, attrValue);
                    hasMarginTop = true;
                    break;
                case "marginLeft":
                    marginLeft = ViewUtils.parseDimension(context, attrValue);
                    hasMarginLeft = true;
                    break;
                case "marginRight":
                    marginRight = ViewUtils.parseDimension(context, attrValue);
                    hasMarginRight = true;
                    break;
                case "marginBottom":
                    marginBottom = ViewUtils.parseDimension(context, attrValue);
                    hasMarginBottom = true;
                    break;

                case "minWidth":
                    minWidth = ViewUtils.parseDimension(context, attrValue);
                    break;
                case "minHeight":
                    minHeight = ViewUtils.parseDimension(context, attrValue);
                    break;

                case "padding":
                    padding = ViewUtils.parseDimension(context, attrValue);
                    break;

                case "paddingTop":
                    paddingTop = ViewUtils.parseDimension(context, attrValue);
                    hasPaddingTop = true;
                    break;
                case "paddingLeft":
                    paddingLeft = ViewUtils.parseDimension(context, attrValue);
                    hasPaddingLeft = true;
                    break;
                case "paddingRight":
                    paddingRight = ViewUtils.parseDimension(context, attrValue);
                    hasPaddingRight = true;
                    break;
                case "paddingBottom":
                    paddingBottom = ViewUtils.parseDimension(context, attrValue);
                    hasPaddingBottom = true;
                    break;
            }
        }

        @Override
        public String toString() {
            // Padding, min sizes and the has-flags are left out of this text.
            return "LayoutParams{" +
                    "mWidth=" + width +
                    ", mHeight=" + height +
                    ", mMargin=" + margin +
                    ", mMarginLeft=" + marginLeft +
                    ", mMarginRight=" + marginRight +
                    ", mMarginTop=" + marginTop +
                    ", mMarginBottom=" + marginBottom +
                    ", mParams=" + params +
                    '}';
        }
    }

}
