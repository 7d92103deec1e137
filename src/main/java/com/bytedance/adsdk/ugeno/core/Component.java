/*
 * Builds one rendered node: the constructor creates the view through createView, setAttribute
 * parses template strings into fields, initView copies those fields onto the view, and
 * finishBinding calls initView, builds a GestureManager from the "events" text, installs a touch
 * listener and reports the node to its tree listener. Parent links lead up to the root, which
 * lazily holds the ChannelRegistry the whole tree shares. release undoes the touch wiring, so a
 * later finishBinding wires it again.
 */
package com.bytedance.adsdk.ugeno.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.template.TemplateParser;

import app.events.ChannelRegistry;
import app.gestures.GestureManager;
import app.widget.ActionHandler;
import app.widget.CreatedCallback;
import app.widget.NodeData;
import app.widget.RenderContext;
import app.widget.TouchListener;
import app.widget.WidgetCallback;
import interaction.AttachCallback;
import style.StyleHolder;
import util.ColorParser;
import util.ParseUtils;
import util.ViewUtils;
import widget.Binder;

import org.json.JSONObject;

/**
 * One node of the rendered tree: owns an Android view, the node's attributes and bound data, and
 * turns attributes (size, transform, background, events) into view state in initView and
 * finishBinding.
 */
public class Component<V extends View> implements ActionHandler.Callback, ActionHandler.Marker {
    protected Context context;
    protected V view;
    protected String id;
    protected String tag;
    protected String type;
    protected String key;
    /**
     * -1 means no index was given.
     */
    protected int index = -1;
    protected JSONObject attributes;
    protected TemplateParser.TemplateNode node;
    protected JSONObject templateData;
    protected boolean dataBound;
    protected boolean bodyFormat;
    protected ViewContainer parent;
    protected Binder binder;
    protected ActionHandler actionHandler;
    protected CreatedCallback treeListener;
    protected AttachCallback attachCallback;
    protected TouchListener eventListener;
    protected WidgetCallback eventSink;
    protected StyleHolder styleHolder;
    protected RenderContext renderContext;
    protected ChannelRegistry callbackRegistry;
    protected GestureManager gestureManager;
    protected String events;

    /**
     * Sizes are layout-param values: WRAP_CONTENT or MATCH_PARENT, or pixels from toSize.
     */
    protected int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int visibility = View.VISIBLE;
    protected float alpha = 1;
    protected float translationX, translationY, rotationX, rotationY, rotation;
    protected float scaleX = 1, scaleY = 1;
    protected float borderRadius;
    /**
     * 0 is transparent and, with no radius, makes initView leave the background alone.
     */
    protected int backgroundColor;
    protected ColorParser.Gradient backgroundGradient;
    /**
     * Chooses between backgroundGradient and backgroundColor in initView; the one not chosen keeps
     * its last value.
     */
    protected boolean useGradientBackground;

    public Component(Context context) {
        this(context, null);
    }

    /**
     * context is stored before createView runs, since overrides build their view from it;
     * overrides run before the subclass's own field initializers.
     */
    public Component(Context context, ViewContainer parent) {
        this.context = context;
        this.parent = parent;
        this.view = createView();
    }

    /**
     * A plain View; widgets return their own view type.
     */
    public V createView() {
        // Unchecked cast: a subclass whose V is narrower than View must override this.
        return (V) new View(context);
    }

    public V getView() {
        return view;
    }

    public JSONObject getData() {
        return templateData;
    }

    public void bindData(JSONObject data) {
        this.templateData = data;
    }

    public void setDataBound(boolean dataBound) {
        this.dataBound = dataBound;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public void setAttributes(JSONObject attributes) {
        this.attributes = attributes;
    }

    public JSONObject getAttributes() {
        return attributes;
    }

    public void setNode(TemplateParser.TemplateNode node) {
        this.node = node;
    }

    public TemplateParser.TemplateNode getNode() {
        return node;
    }

    public void setTemplateInfo(RenderContext renderContext) {
        this.renderContext = renderContext;
    }

    public void setParent(ViewContainer parent) {
        this.parent = parent;
    }

    public ViewContainer getParent() {
        return parent;
    }

    public void setBinder(Binder binder) {
        this.binder = binder;
    }

    public void setActionHandler(ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    public ActionHandler getActionHandler() {
        return actionHandler;
    }

    public void setTreeListener(CreatedCallback treeListener) {
        this.treeListener = treeListener;
    }

    public void setAttachCallback(AttachCallback attachCallback) {
        this.attachCallback = attachCallback;
    }

    public void setEventSink(WidgetCallback eventSink) {
        this.eventSink = eventSink;
    }

    public void setBodyFormat(boolean bodyFormat) {
        this.bodyFormat = bodyFormat;
    }

    public void setStyleHolder(StyleHolder styleHolder) {
        this.styleHolder = styleHolder;
    }

    /**
     * Body-format templates carry per-node i18n tables.
     */
    public boolean isI18nEnabled() {
        return bodyFormat;
    }

    public boolean isAttachable() {
        return true;
    }

    public int getIndex() {
        return index;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * True when this component sizes itself to its content on either axis.
     */
    public boolean isWrapParent() {
        // For example, width MATCH_PARENT with height WRAP_CONTENT still gives true.
        return width == ViewGroup.LayoutParams.WRAP_CONTENT || height == ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public Component getRoot() {
        // Follows parent links until one is null; a component with no parent is its own root.
        Component c = this;
        while (c.getParent() != null) {
            c = c.getParent();
        }
        return c;
    }

    /**
     * Custom event channels are shared by the whole tree, so they live on the root.
     */
    public ChannelRegistry getCallbackRegistry() {
        Component root = getRoot();
        // Created on first request and kept on the root, so every component under it gets the same
        // registry.
        if (root.callbackRegistry == null) {
            root.callbackRegistry = new ChannelRegistry();
        }
        return root.callbackRegistry;
    }

    public Component findById(String str) {
        // Checks only this component; a null or empty query never matches, even when id is empty
        // too.
        return !TextUtils.isEmpty(str) && TextUtils.equals(str, id) ? this : null;
    }

    public Component findByTag(String str) {
        return !TextUtils.isEmpty(str) && TextUtils.equals(str, tag) ? this : null;
    }

    /**
     * Margin params given to a view already inside a FrameLayout become that layout's own type,
     * which it needs to measure the view.
     */
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Without a view the params are dropped.
        if (view != null) {
            if (view.getParent() instanceof FrameLayout && layoutParams instanceof ViewGroup.MarginLayoutParams
                    && !(layoutParams instanceof FrameLayout.LayoutParams)) {
                // The FrameLayout.LayoutParams copy keeps width, height and margins, so the
                // margins the caller set survive.
                layoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) layoutParams);
            }
            view.setLayoutParams(layoutParams);
        }
    }

    public void setVisibility(int visibility) {
        // Stored as well as applied, so a later initView keeps this value.
        this.visibility = visibility;
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setAttribute(String name, String value) {
        // Unknown names are ignored here; subclasses call this first and then read their own
        // names, as BaseLottieWidget does with src and loop.
        switch (name) {
            case "width":
                width = toSize(value);
                break;
            case "height":
                height = toSize(value);
                break;
            case "tag":
                tag = value;
                break;
            case "key":
                key = value;
                break;
            case "index":
                index = ParseUtils.parseInt(value, -1);
                break;
            case "visibility":
                // Only exact lowercase "gone" and "invisible" hide the view; any other value, null
                // included, gives VISIBLE.
                visibility = "gone".equals(value) ? View.GONE : "invisible".equals(value) ? View.INVISIBLE : View.VISIBLE;
                break;
            case "alpha":
                alpha = ParseUtils.parseFloat(value, 1);
                break;
            case "translateX":
                // Translations and borderRadius are given in dp and stored in pixels; scales are
                // factors and rotations degrees, so they are stored as given.
                translationX = ViewUtils.dpToPx(context, ParseUtils.parseFloat(value, 0));
                break;
            case "translateY":
                translationY = ViewUtils.dpToPx(context, ParseUtils.parseFloat(value, 0));
                break;
            case "scaleX":
                scaleX = ParseUtils.parseFloat(value, 1);
                break;
            case "scaleY":
                scaleY = ParseUtils.parseFloat(value, 1);
                break;
            case "rotateX":
                rotationX = ParseUtils.parseFloat(value, 0);
                break;
            case "rotateY":
                rotationY = ParseUtils.parseFloat(value, 0);
                break;
            case "rotate":
            // Both names set the same rotation, so whichever comes later wins.
            case "rotateZ":
                rotation = ParseUtils.parseFloat(value, 0);
                break;
            case "borderRadius":
                borderRadius = ViewUtils.dpToPx(context, ParseUtils.parseFloat(value, 0));
                break;
            case "backgroundColor":
                // The flag is reset on every backgroundColor, so a later plain color replaces an
                // earlier gradient in initView, and the other way round.
                useGradientBackground = ColorParser.isGradient(value);
                if (useGradientBackground) {
                    backgroundGradient = ColorParser.parseGradient(value);
                } else {
                    backgroundColor = ColorParser.parseColor(value);
                }
                break;
            case "events":
                // Kept as text until finishBinding hands it to GestureManager.fromJson.
                events = value;
                break;
            default:
                break;
        }
    }

    private int toSize(String value) {
        // For example "match_parent" gives -1, while null, "" or "wrap_content" give -2; any other
        // text goes through parseDimension, its result cut toward zero by the int cast.
        if ("match_parent".equals(value)) return ViewGroup.LayoutParams.MATCH_PARENT;
        if (TextUtils.isEmpty(value) || "wrap_content".equals(value)) return ViewGroup.LayoutParams.WRAP_CONTENT;
        return (int) ViewUtils.parseDimension(context, value);
    }

    /**
     * Pushes the parsed attributes to the view.
     */
    public void initView() {
        if (view == null) return;
        view.setVisibility(visibility);
        view.setAlpha(alpha);
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        view.setRotationX(rotationX);
        view.setRotationY(rotationY);
        view.setRotation(rotation);
        // A gradient wins over a plain color; a plain drawable is made only when the color or
        // radius is nonzero, so color 0 with radius 0 keeps whatever background the view had.
        if (useGradientBackground) {
            setBackgroundGradient(backgroundGradient);
        } else if (backgroundColor != 0 || borderRadius != 0) {
            setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Ends a bind: applies the view state, wires the "events" triggers to touches and timers,
     * and reports the component as created.
     */
    public void finishBinding() {
        // initView runs first, so the view shows its attribute state before touches and timers can
        // act on it.
        initView();
        // A null manager, as the checks below allow, means no gestures: touches are then never
        // consumed and no timers start.
        gestureManager = GestureManager.fromJson(this, events);
        if (view != null) {
            // A view holds one touch listener, so this replaces any set earlier.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Down shows the pressed look, and up or cancel restores it; moves change
                    // nothing.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        applyPressedState();
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        applyNormalState();
                    }
                    if (eventListener != null) {
                        eventListener.onTouch(Component.this, event);
                    }
                    // True consumes the touch only when the gesture manager handles it; false lets
                    // the view's own touch handling run.
                    return gestureManager != null && gestureManager.onTouch(event);
                }
            });
        }
        if (gestureManager != null) {
            gestureManager.startAll();
            gestureManager.onTimer();
        }
        if (treeListener != null) {
            // Reported last, once view state, touch listener and gestures are all in place.
            treeListener.onCreated(this);
        }
    }

    public void setBackgroundColor(int color) {
        // A new drawable on each call takes the current borderRadius, so the radius must be parsed
        // first; the view must exist, as initView ensures.
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(borderRadius);
        view.setBackground(d);
    }

    public void setBackgroundGradient(ColorParser.Gradient gradient) {
        // A null gradient leaves the current background in place.
        if (gradient == null) return;
        GradientDrawable d = gradient.toDrawable();
        d.setCornerRadius(borderRadius);
        view.setBackground(d);
    }

    /**
     * Look while pressed; widgets with a highlight state override this and applyNormalState.
     */
    public void applyPressedState() {
    }

    public void applyNormalState() {
    }

    /**
     * Results the action handler reports back need no further step here.
     */
    @Override
    public void onEvent(NodeData uGenEvent) {
    }

    public void release() {
        // Drops the gesture manager and touch listener but keeps the parsed fields, so
        // finishBinding can wire them again.
        gestureManager = null;
        if (view != null) {
            view.setOnTouchListener(null);
        }
    }

    /**
     * The getters return the parsed fields, not the view's current values, which may differ if the
     * view was changed after initView.
     */
    public float getTranslationX() {
        return translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getRotationX() {
        return rotationX;
    }

    public float getRotationY() {
        return rotationY;
    }

    public float getRotation() {
        return rotation;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getBorderRadius() {
        return borderRadius;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
