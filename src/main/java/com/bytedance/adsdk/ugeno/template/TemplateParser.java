package com.bytedance.adsdk.ugeno.template;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.template.TemplateResolver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a JSON-based template into a structured {@link TemplateNode} tree.
 * <p>
 * It handles the merging of {@code sub_templates} and custom properties defined
 * in {@code eventConfig}.
 * </p>
 */
public class TemplateParser {
    public JSONObject body;
    public JSONObject subTemplates;
    public String version;
    public boolean bodyFormat;
    public JSONObject data;
    public JSONObject eventConfig;
    public String adType;

    /**
     * Constructs a TemplateParser with basic data.
     *
     * @param templateJson The full template JSON.
     * @param data         The context data.
     */
    public TemplateParser(JSONObject templateJson, JSONObject data) {
        this(templateJson, data, null);
    }

    /**
     * Constructs a TemplateParser with template data and event configurations.
     *
     * @param templateJson The full template JSON.
     * @param data         The context data.
     * @param eventConfig  Configuration for custom events and properties.
     */
    public TemplateParser(JSONObject templateJson, JSONObject data, JSONObject eventConfig) {
        if (templateJson != null) {
            // "body" takes precedence over "main_template"; when both are absent or not objects,
            // body stays null and parseBody returns null.
            this.body = templateJson.has("body") ? templateJson.optJSONObject("body")
                    : templateJson.optJSONObject("main_template");
            this.subTemplates = templateJson.optJSONObject("sub_templates");
            // Metadata is read from "meta" when that key exists, even if its value is not an
            // object, and from "template_info" otherwise.
            JSONObject templateInfo = templateJson.optJSONObject(templateJson.has("meta") ? "meta" : "template_info");
            boolean isBodyFormat = templateJson.has("body");
            if (templateInfo != null) {
                // Only body-format templates read "version" and default it to "3.0"; other formats
                // read "sdk_version" with no default, so the version can be an empty string.
                if (isBodyFormat) {
                    this.bodyFormat = true;
                    this.version = templateInfo.optString("version");
                    if (TextUtils.isEmpty(this.version)) {
                        this.version = "3.0";
                    }
                } else {
                    this.version = templateInfo.optString("sdk_version");
                }

                if (templateInfo.has("adType")) {
                    this.adType = templateInfo.optString("adType");
                }
            } else if (isBodyFormat) {
                this.version = "3.0";
                this.bodyFormat = true;
            }
            // With a null templateJson, data and eventConfig stay null as well, and every parse
            // method then returns null.
            this.data = data;
            this.eventConfig = eventConfig;
        }
    }

    /**
     * Returns the version of the template.
     *
     * @return The version string.
     */
    public String getVersion() {
        return version;
    }

    /**
     * Checks if the node is a valid node with attributes.
     *
     * @param node The node to check.
     * @return true if valid, false otherwise.
     */
    public static boolean isValidNode(TemplateNode node) {
        return node != null && TemplateNode.getAttributesOf(node) != null;
    }

    /**
     * Parses the main 'body' of the template.
     *
     * @return The root TemplateNode, or null if there is no body.
     */
    public TemplateNode parseBody() {
        return parseNode(body, null);
    }

    /**
     * Recursively parses a JSON object into a TemplateNode.
     *
     * @param nodeJson   The JSON object representing the node.
     * @param parentNode The parent TemplateNode.
     * @return The parsed TemplateNode.
     */
    public final TemplateNode parseNode(JSONObject nodeJson, TemplateNode parentNode) {
        if (nodeJson == null) {
            return null;
        }
        String name;
        // "type" wins over "name" when both are present; a node with neither gets an empty name.
        if (nodeJson.has("type")) {
            name = nodeJson.optString("type");
        } else {
            name = nodeJson.optString("name");
        }
        String tag = nodeJson.optString("id");
        Iterator<String> itr = nodeJson.keys();
        JSONObject nodeAttrs = new JSONObject();
        // Every key except "children" is copied into the attributes, including "id", "type" and
        // "i18n", so attribute consumers see them too.
        while (itr.hasNext()) {
            String key = itr.next();
            if (!TextUtils.equals(key, "children")) {
                try {
                    nodeAttrs.put(key, nodeJson.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        TemplateNode node = new TemplateNode();
        TemplateNode.setNodeId(node, tag);
        // Body-format templates use the V3 video component
        if (bodyFormat && TextUtils.equals("Video", name)) {
            // For example, a "Video" node in a body-format template is named "VideoV3"; other
            // formats keep "Video".
            TemplateNode.setNodeName(node, name + "V3");
        } else {
            TemplateNode.setNodeName(node, name);
        }
        TemplateNode.setAttributes(node, nodeAttrs);
        TemplateNode.setParent(node, parentNode);
        TemplateNode.setVersion(node, version);
        TemplateNode.setAdType(node, adType);
        if (nodeAttrs.has("i18n")) {
            TemplateNode.setI18n(node, nodeAttrs.optJSONObject("i18n"));
        }
        // This runs before children are read because mergeCustomProps can add a "children" array
        // to nodeJson, and the loop below then parses the injected component as an ordinary child.
        // It works on a copy, so the template's own JSON is left as it was for later parses.
        if (TextUtils.equals(name, "CustomComponent")) {
            try {
                nodeJson = new JSONObject(nodeJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mergeCustomProps(nodeJson, node.getAttributes());
        }
        JSONArray children = nodeJson.optJSONArray("children");
        if (children == null || children.length() <= 0) {
            return node;
        }
        for (int i = 0; i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            // parentName is taken from nodeJson and not from the possibly suffixed node name, so
            // the "Template" check uses the raw type or name.
            String parentName = nodeJson.has("type") ? nodeJson.optString("type") : nodeJson.optString("name");
            // A null array element would throw here, so every entry in "children" must be a JSON
            // object.
            String component = child.optString("id");
            TemplateNode childNode;
            component = TemplateResolver.evaluate(component, data);
            // Children of a Template node refer to sub-templates by their resolved id
            if (TextUtils.equals(parentName, "Template")) {
                if (subTemplates == null) {
                    childNode = null;
                } else {
                    child = subTemplates.optJSONObject(component);
                    // The sub-template is parsed on every reference, so the same sub-template used
                    // twice gives two separate node subtrees.
                    childNode = parseNode(child, node);
                }
            } else {
                childNode = parseNode(child, node);
            }
            if (childNode != null) {
                node.addChild(childNode);
            }
        }
        return node;
    }

    /**
     * Appends the component configured in eventConfig for the node's targetId,
     * with the node's targetProps applied, to the children of the node.
     *
     * @param nodeJson  The node JSON.
     * @param nodeAttrs The node's attributes.
     */
    public final void mergeCustomProps(JSONObject nodeJson, JSONObject nodeAttrs) {
        if (eventConfig == null || nodeAttrs == null) {
            return;
        }
        // A missing targetId gives the key "", so the lookup only matches a config entry stored
        // under an empty key.
        String targetId = nodeAttrs.optString("targetId");
        try {
            // The config value must be a JSON string, which is parsed here. A malformed value
            // throws JSONException, is logged, and the node is left unchanged.
            String targetConfig = eventConfig.optString(targetId);
            if (TextUtils.isEmpty(targetConfig)) {
                return;
            }
            JSONObject customProps = new JSONObject(targetConfig);
            JSONObject props = nodeAttrs.optJSONObject("targetProps");
            // Without targetProps nothing is appended, even when a config entry exists for the
            // target.
            if (props != null) {
                Iterator<String> itr = props.keys();
                while (itr.hasNext()) {
                    String k = itr.next();
                    Object json = props.opt(k);
                    // When both sides define "events", the node's events are merged into the
                    // configured array rather than replacing it. Any other key, including "events"
                    // with no configured counterpart, overwrites the configured value.
                    if (TextUtils.equals(k, "events") && customProps.has("events")) {
                        if (json instanceof JSONArray) {
                            util.JsonUtils.mergeArrays(customProps.optJSONArray("events"), (JSONArray) json);
                        }
                    } else {
                        customProps.put(k, json);
                    }
                }
                JSONArray customPropsChildren = nodeJson.optJSONArray("children");
                if (customPropsChildren == null) {
                    customPropsChildren = new JSONArray();
                }
                // The component is appended after any existing children of nodeJson, which parseNode
                // hands over as a copy.
                customPropsChildren.put(customProps);
                // An existing "children" array was already mutated in place by put above, so it
                // only needs storing when it was newly created.
                if (!nodeJson.has("children")) {
                    nodeJson.put("children", customPropsChildren);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses all sub-templates defined in the configuration.
     *
     * @return A list of parsed TemplateNodes.
     */
    public List<TemplateNode> parseSubTemplates() {
        // Returns null, not an empty list, when there are no sub-templates. Each entry is parsed
        // as a separate root with no parent.
        if (subTemplates == null) {
            return null;
        }
        List<TemplateNode> nodes = new ArrayList<>();
        Iterator<String> itr = subTemplates.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            JSONObject item = subTemplates.optJSONObject(key);
            TemplateNode node = parseNode(item, null);
            if (node != null) {
                nodes.add(node);
            }
        }
        return nodes;
    }

    /**
     * Returns whether the template is in 'body' format.
     *
     * @return true if body format, false otherwise.
     */
    public boolean isBodyFormat() {
        return bodyFormat;
    }

    /**
     * Represents a node in the parsed template structure.
     */
    public static class TemplateNode {
        public String nodeId;
        public String nodeName;
        public JSONObject attributes;
        public JSONObject i18n;
        public String version;
        public String adType;
        public List<TemplateNode> children;
        public TemplateNode parent;

        /**
         * The children list is created lazily, so getChildren returns null for a leaf.
         */
        public void addChild(TemplateNode child) {
            if (children == null) {
                children = new ArrayList<>();
            }
            children.add(child);
        }

        /**
         * These static setters return the value they assigned, not the node.
         */
        public static String setNodeName(TemplateNode nodeObj, String nodeName) {
            nodeObj.nodeName = nodeName;
            return nodeName;
        }

        public static JSONObject getAttributesOf(TemplateNode nodeObj) {
            return nodeObj.attributes;
        }

        public static JSONObject setI18n(TemplateNode nodeObj, JSONObject i18n) {
            nodeObj.i18n = i18n;
            return i18n;
        }

        public static TemplateNode setParent(TemplateNode nodeObj, TemplateNode parent) {
            nodeObj.parent = parent;
            return parent;
        }

        public static JSONObject setAttributes(TemplateNode nodeObj, JSONObject attributes) {
            nodeObj.attributes = attributes;
            return attributes;
        }

        public static String setNodeId(TemplateNode nodeObj, String nodeId) {
            nodeObj.nodeId = nodeId;
            return nodeId;
        }

        public static String setVersion(TemplateNode node, String version) {
            node.version = version;
            return node.version;
        }

        public static String setAdType(TemplateNode node, String adType) {
            node.adType = adType;
            return node.adType;
        }

        public void setName(String name) {
            nodeName = name;
        }

        public JSONObject getI18n() {
            return i18n;
        }

        public String getName() {
            return nodeName;
        }

        public JSONObject getAttributes() {
            return attributes;
        }

        public List<TemplateNode> getChildren() {
            return children;
        }

        public String getNodeId() {
            return nodeId;
        }

        public String getVersion() {
            return this.version;
        }

        @Override
        public String toString() {
            return "UGNode{id='" + nodeId + '\'' + ", name='" + nodeName + '\'' + '}';
        }
    }
}
