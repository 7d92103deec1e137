package com.bytedance.adsdk.ugeno.d;

/**
 * Animatable properties of a component: templateName() is the template's name, viewProperty() the
 * View property the animator drives and valueKind() the kind of value ("float", "int" or "pair"
 * for an [x, y] value).
 */
public enum AnimProperty {
    TRANSLATE("translate", "translation", "pair"),
    SCALE("scale", "scale", "pair"),
    TRANSLATE_X("translateX", "translationX", "float"),
    TRANSLATE_Y("translateY", "translationY", "float"),
    SCALE_X("scaleX", "scaleX", "float"),
    SCALE_Y("scaleY", "scaleY", "float"),
    ROTATE_X("rotateX", "rotationX", "float"),
    ROTATE_Y("rotateY", "rotationY", "float"),
    /**
     * rotateZ maps to View rotation; "rotate", accepted by setAttribute, has no entry here and
     * gives null.
     */
    ROTATE_Z("rotateZ", "rotation", "float"),
    ALPHA("alpha", "alpha", "float"),
    BORDER_RADIUS("borderRadius", "borderRadius", "float"),
    BACKGROUND_COLOR("backgroundColor", "backgroundColor", "int");

    private final String name;
    private final String property;
    private final String kind;

    AnimProperty(String name, String property, String kind) {
        this.name = name;
        this.property = property;
        this.kind = kind;
    }

    public String templateName() {
        return name;
    }

    public String viewProperty() {
        return property;
    }

    public String valueKind() {
        return kind;
    }

    /**
     * The property with this template name, or null.
     */
    public static AnimProperty forTemplateName(String name) {
        // Case-sensitive, unlike Keyword; a null or unknown name gives null.
        for (AnimProperty v : values()) {
            if (v.name.equals(name)) return v;
        }
        return null;
    }
}
