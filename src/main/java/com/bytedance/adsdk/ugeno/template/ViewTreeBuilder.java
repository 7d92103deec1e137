package com.bytedance.adsdk.ugeno.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.core.ViewContainer;
import com.bytedance.adsdk.ugeno.template.TemplateParser.TemplateNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import style.StyleHolder;

import app.widget.ActionHandler;
import widget.Binder;
import app.widget.AnimatorRegistry;
import app.widget.CreatedCallback;
import app.widget.EventInfo;
import app.widget.NamedComponent;
import app.widget.RenderContext;
import app.widget.WidgetCallback;

import app.template.TemplateResolver;

import app.dispatch.RenderDispatcher;

import org.json.JSONObject;

/**
 * Constructs the component view tree from the parsed {@link TemplateParser.TemplateNode} structure.
 * <p>
 * It handles the creation of the View hierarchy, attribute binding using the template data,
 * and propagation of binders, action handlers and listeners to the child components.
 * </p>
 */
public class ViewTreeBuilder {
    public Context context;

    public Binder binder;

    public JSONObject data;

    /**
     * Only passed to the RenderDispatcher built in setDataHandler; it is read at that call, so
     * changing it later has no effect on an existing handler.
     */
    public boolean autoBind = true;

    public boolean debugMode = false;

    public Component<View> rootView;

    public String templateName;

    public RenderContext templateInfo;
    public WidgetCallback animator;

    public ActionHandler actionHandler;

    public CreatedCallback listener;
    public TemplateParser parser;

    public StyleHolder styleHolder;
    public JSONObject extraData;

    public boolean hasUnknownTypes;

    public List<String> unknownTypes;

    /**
     * Constructs a new {@code ViewTreeBuilder}.
     *
     * @param c The Android Context.
     */
    public ViewTreeBuilder(Context c) {
        this.context = c;
    }

    /**
     * Binds the provided data recursively to the component tree.
     *
     * @param component The root component to start binding from.
     * @param data      The JSON data to bind.
     */
    public void bindRecursive(Component component, JSONObject data) {
        if (component == null) {
            return;
        }
        boolean isContainer = component instanceof ViewContainer;
        // Data is bound to the parent before its children, so depth-first, top-down.
        component.bindData(data);
        if (isContainer) {
            ViewContainer container = (ViewContainer) component;
            List children = container.getChildren();
            if (children != null && children.size() > 0) {
                for (Component child : (List<Component>) children) {
                    bindRecursive(child, data);
                }
            }
        }
    }

    /**
     * Creates a single component view from a template node.
     *
     * @param node       The template node to convert.
     * @param parentView The parent component (for layout resolution).
     * @return The created component, or null if creation failed.
     */
    public Component<View> createView(TemplateParser.TemplateNode node, Component<View> parentView) {
        // A null node or a node without attributes gives no view; attributes being non-null is
        // relied on by the iteration below.
        if (!TemplateParser.isValidNode(node)) {
            return null;
        }

        String nodeName = node.getName();
        NamedComponent factory = AnimatorRegistry.get(nodeName);

        // An unregistered component name is recorded in unknownTypes, duplicates included, and its
        // whole subtree is skipped.
        if (factory == null) {
            hasUnknownTypes = true;
            if (unknownTypes == null) {
                unknownTypes = new ArrayList<>();
            }
            unknownTypes.add(nodeName);
            return null;
        }

        Component view = factory.createView(context);

        if (view == null) {
            return null;
        }
        String viewId = node.getNodeId();
        // Ids may contain expressions, so they are resolved against the current data before use.
        viewId = TemplateResolver.evaluate(viewId, data);
        view.setId(viewId);
        view.setType(nodeName);
        view.setAttributes(node.getAttributes());
        view.setNode(node);
        view.setTemplateInfo(templateInfo);

        ViewContainer.LayoutParams lp = null;
        // Layout params come from the parent container, so a root component gets none and keeps
        // whatever layout it has by default.
        if (parentView instanceof ViewContainer) {
            ViewContainer container = (ViewContainer) parentView;
            view.setParent(container);
            lp = container.newLayoutParams();
        }

        Iterator<String> itr = node.getAttributes().keys();
        while (itr.hasNext()) {
            String key = itr.next();
            String val = node.getAttributes().optString(key);
            // Every attribute is converted to a string with optString and then resolved, so nested
            // objects reach setAttribute as their JSON text.
            val = TemplateResolver.evaluate(val, data);
            view.setAttribute(key, val);
            if (lp != null) {
                lp.applyAttribute(context, key, val);
            }
        }

        if (view instanceof ViewContainer) {
            List<TemplateNode> children = node.getChildren();
            if (children == null || children.size() <= 0) {
                // A RecyclerLayout with no explicit children takes every sub-template as a child,
                // in the key order of the sub_templates object.
                if (TextUtils.equals(view.getType(), "RecyclerLayout")) {
                    // Parse sub_templates
                    List<TemplateNode> subTemplateList = parser.parseSubTemplates();
                    if (subTemplateList != null && subTemplateList.size() > 0) {
                        for (TemplateNode child : subTemplateList) {
                            Component<View> childView = createView(child, view);
                            if (childView == null || !childView.isAttachable()) {
                                continue;
                            }
                            ((ViewContainer) view).addChild(childView);
                        }
                    }
                }
                // This early return skips setLayoutParams and the rootView update below, so a
                // childless container never gets its layout params applied here.
                return view;
            }

            // Parse children by default
            if (TextUtils.equals(view.getType(), "Swiper")) {
                int count = children.size();
            }
            for (TemplateNode child : children) {

                Component<View> childComponent = createView(child, view);

                if (childComponent == null || !childComponent.isAttachable()) {
                    continue;
                }
                ((ViewContainer) view).addChild(childComponent);
            }
        }
        if (lp != null) {
            view.setLayoutParams(lp.toLayoutParams());
        }
        // rootView is overwritten on every recursive call. Because a parent finishes after its
        // children, it ends up as the outermost completed view.
        rootView = view;
        return view;
    }

    /**
     * Recursively binds attributes and listeners to the view tree.
     *
     * @param component The root component to start binding from.
     */
    public final void bindViewTree(Component<View> component) {
        if (component == null) {
            return;
        }

        // Attributes must be non-null here; components built by createView always receive the
        // node's attributes.
        JSONObject attrs = component.getAttributes();
        Iterator<String> itr = attrs.keys();
        ViewContainer container = component.getParent();
        ViewContainer.LayoutParams lp = null;
        if (container != null) {
            lp = container.newLayoutParams();
        }
        // i18n data is attached before attributes are resolved, so expressions can refer to
        // xNode.i18n. The xNode entry is shared in data and is overwritten by each node that has
        // i18n.
        attachI18n(component);
        while (itr.hasNext()) {
            String name = itr.next();
            String value = attrs.optString(name);
            value = TemplateResolver.evaluate(value, data);
            component.setAttribute(name, value);
            if (lp != null) {
                lp.applyAttribute(context, name, value);
            }
        }

        // Bind Binder
        component.setBinder(binder);
        // Bind action handler
        component.setActionHandler(actionHandler);
        // Bind Listener
        component.setTreeListener(listener);

        if (component instanceof ViewContainer) {
            // Find children
            List children = ((ViewContainer) component).getChildren();
            if (children != null && children.size() > 0) {
                for (Component child : (List<Component>) children) {
                    // Children are bound before this component's layout params and applyBindings,
                    // so a container finishes last.
                    bindViewTree(child);
                }
            }
        }
        if (lp != null) {
            component.setLayoutParams(lp.toLayoutParams());
        }
        component.finishBinding();
    }

    /**
     * Exposes the node's i18n data to expressions under the "xNode" key of the data.
     *
     * @param component The component whose node is checked.
     */
    public final void attachI18n(Component component) {
        try {
            // Any failure, such as data being null, is silently ignored and leaves data unchanged.
            if (!component.isI18nEnabled() || component.getNode() == null || component.getNode().getI18n() == null) {
                return;
            }
            JSONObject i18n = new JSONObject();
            i18n.put("i18n", component.getNode().getI18n());
            data.put("xNode", i18n);
        } catch (Exception e) {
        }
    }

    /**
     * Renders the component tree with the given data.
     * This method performs data binding and lifecycle dispatching.
     *
     * @param data The data to render with.
     */
    public void render(JSONObject data) {
        // onRenderStart fires before data is replaced, and the dispatched event carries type 0 and
        // targets the root.
        if (animator != null) {
            animator.onRenderStart();
        }
        this.data = data;
        // Data binding runs before attribute resolution for the whole tree.
        bindRecursive(rootView, data);
        bindViewTree(rootView);

        if (animator != null) {
            EventInfo event = new EventInfo();
            event.setType(0);
            event.setWidget(rootView);
            animator.handleEvent(event);
        }
    }

    /**
     * Builds root view directly from a parsed node.
     *
     * @param root The root node.
     * @return The root component.
     */
    public Component<View> buildRoot(TemplateParser.TemplateNode root) {
        rootView = createView(root, null);
        return rootView;
    }

    /**
     * Parses the raw template JSON and builds the view tree.
     *
     * @param rawData The raw template JSON.
     * @return The root component of the built view tree.
     */
    public Component<View> parseAndBuild(JSONObject rawData) {
        if (animator != null) {
            animator.onParseStart();
        }
        // data is whatever setTemplate or an earlier call stored; no event config is passed, so
        // custom components get no merged props.
        parser = new TemplateParser(rawData, data);
        ActionHandler handler = actionHandler;
        if (handler instanceof RenderDispatcher) {
            ((RenderDispatcher) handler).setType(parser.getVersion());
        }
        TemplateNode root = parser.parseBody();
        // This does not call bindViewTree; render must be called to resolve attributes and attach
        // handlers.
        rootView = createView(root, null);

        if (animator != null) {
            animator.onParseEnd();
            // rootView is null when the body is missing or invalid.
            if (rootView != null) rootView.setEventSink(animator);
        }
        return rootView;
    }

    /**
     * Creates a view tree with fallback handling for unsupported components.
     * Replaces unknown components with a generic 'View' component.
     *
     * @param node       The template node.
     * @param parentView The parent component.
     * @return The created component, potentially a fallback component.
     */
    public Component<View> createViewWithFallback(TemplateParser.TemplateNode node, Component<View> parentView) {
        if (!TemplateParser.isValidNode(node)) {
            return null;
        }

        String nodeName = node.getName();
        NamedComponent factory = AnimatorRegistry.get(nodeName);

        if (factory == null) {
            hasUnknownTypes = true;
            if (unknownTypes == null) {
                unknownTypes = new ArrayList<>();
            }
            unknownTypes.add(nodeName);

            // An unknown type is rendered as a plain "View", and the node itself is renamed, so
            // later builds from the same node skip this fallback.
            nodeName = "View";
            node.setName(nodeName);
            factory = AnimatorRegistry.get(nodeName);

            if (factory == null) {
                return null;
            }
        }

        Component view = factory.createView(context);

        if (view == null) {
            return null;
        }

        JSONObject attrs = node.getAttributes();
        String viewId = node.getNodeId();
        viewId = TemplateResolver.evaluate(viewId, data);

        view.setId(viewId);
        view.setType(nodeName);
        view.setAttributes(attrs);
        view.setNode(node);
        // parser must be set before this is called, as it is by buildFromTemplate; otherwise this
        // throws.
        view.setBodyFormat(parser.isBodyFormat());
        view.setTemplateInfo(templateInfo);
        view.setStyleHolder(styleHolder);

        Iterator<String> itr = attrs.keys();
        ViewContainer.LayoutParams lp = null;

        if (parentView instanceof ViewContainer) {
            ViewContainer container = (ViewContainer) parentView;
            lp = container.newLayoutParams();
            view.setParent(container);
        }

        while (itr.hasNext()) {
            String key = itr.next();
            String val = attrs.optString(key);
            val = TemplateResolver.evaluate(val, data);

            view.setAttribute(key, val);

            if (lp != null) {
                lp.applyAttribute(context, key, val);
            }
        }

        // Layout params are applied before children are built, so unlike createView a childless
        // container also gets them.
        if (lp != null) {
            view.setLayoutParams(lp.toLayoutParams());
        }

        if (view instanceof ViewContainer) {
            List<TemplateNode> children = node.getChildren();
            if (children == null || children.size() <= 0) {
                if (TextUtils.equals(view.getType(), "RecyclerLayout")) {
                    List<TemplateNode> subTemplateList = parser.parseSubTemplates();
                    if (subTemplateList != null && subTemplateList.size() > 0) {
                        for (TemplateNode child : subTemplateList) {
                            Component<View> childView = createViewWithFallback(child, view);
                            if (childView == null || !childView.isAttachable()) {
                                continue;
                            }
                            ((ViewContainer) view).addChild(childView);
                        }
                    }
                }
                return view;
            }
            if (TextUtils.equals(view.getType(), "Swiper")) {
                int count = children.size();
            }
            for (TemplateNode child : children) {
                Component<View> childView = createViewWithFallback(child, view);
                // Children are inserted at the index they report, not appended in template order.
                if (childView == null || !childView.isAttachable()) {
                    continue;
                }
                ((ViewContainer) view).addChildAt(childView, childView.getIndex());
            }
        }
        rootView = view;
        return view;
    }

    /**
     * Builds a view tree from a raw template JSON and data.
     *
     * @param template   The template JSON.
     * @param data       The data.
     * @param eventCnfig Event configuration.
     * @return The built root component.
     */
    public Component<View> buildFromTemplate(JSONObject template, JSONObject data, JSONObject eventCnfig) {
        // Data is stored before parsing because sub-template ids are resolved against it during
        // parsing.
        this.data = data;
        if (animator != null) {
            animator.onParseStart();
        }
        parser = new TemplateParser(template, data, eventCnfig);
        // A fresh StyleHolder is created for each build and shared by every component in the tree.
        styleHolder = new StyleHolder();
        ActionHandler handler = actionHandler;
        if (handler instanceof RenderDispatcher) {
            ((RenderDispatcher) handler).setType(parser.getVersion());
        }
        TemplateNode root = parser.parseBody();
        rootView = createViewWithFallback(root, null);
        if (animator != null) {
            animator.onParseEnd();
            if (rootView != null) rootView.setEventSink(animator);
        }
        // Attributes are resolved right after building, so the tree is usable without calling
        // render.
        bindRecursive(rootView, data);
        bindViewTree(rootView);
        return rootView;
    }

    /**
     * Re-resolves attributes and layout parameters recursively over the component tree.
     *
     * @param component The component to start from.
     */
    public void applyI18nRecursive(Component component) {
        if (component == null) {
            return;
        }
        ViewContainer c = component.getParent();
        if (c != null) {
            ViewContainer.LayoutParams lp = c.newLayoutParams();
            Iterator<String> itr = component.getAttributes().keys();
            while (itr.hasNext()) {
                String key = itr.next();
                String val = component.getAttributes().optString(key);
                val = TemplateResolver.evaluate(val, data);
                component.setAttribute(key, val);
                // Only components with a parent are re-resolved; the root's own attributes are not
                // updated here.
                lp.applyAttribute(context, key, val);
            }
            component.setLayoutParams(lp.toLayoutParams());
        }
        if (component instanceof ViewContainer) {
            List children = ((ViewContainer) component).getChildren();
            if (children != null && children.size() > 0) {
                for (Component child : (List<Component>) children) {
                    applyI18nRecursive(child);
                }
            }
        }
    }

    /**
     * Sets the template information and extracts initial data if available.
     *
     * @param name     The template name.
     * @param template The template info object.
     */
    public void setTemplate(String name, RenderContext template) {
        this.templateInfo = template;
        this.templateName = name;
        if (templateInfo != null) {
            // Replaces any previously set data with the template's data, even when that data is
            // null.
            this.data = templateInfo.getData();
        }
    }

    /**
     * Sets the data binder.
     *
     * @param binder The binder instance.
     */
    public void setBinder(Binder binder) {
        this.binder = binder;
    }

    /**
     * Wraps the given action handler in a {@link RenderDispatcher} configured
     * with this builder's settings and uses it as the action handler.
     *
     * @param rawHandler The raw handler.
     */
    public void setDataHandler(ActionHandler rawHandler) {
        // Each call wraps the raw handler in a new dispatcher. extraData and autoBind
        // are read now, so set them before this call.
        RenderDispatcher demultiplexer = new RenderDispatcher(rawHandler);
        demultiplexer.setExtras(this.extraData);
        demultiplexer.setEnabled(autoBind);
        if (parser != null) {
            demultiplexer.setType(parser.getVersion());
        }
        actionHandler = demultiplexer;
    }

    /**
     * Sets the tree listener.
     *
     * @param listener The listener instance.
     */
    public void setListener(CreatedCallback listener) {
        this.listener = listener;
    }
}
