package com.bytedance.adsdk.ugeno.d;

/**
 * Animatable properties of a component: dq() is the template's name, d() the View property the
 * animator drives and ox() the kind of value ("float", "int" or "pair" for an [x, y] value).
 */
public enum p {
    TRANSLATE("translate", "translation", "pair"),
    SCALE("scale", "scale", "pair"),
    TRANSLATE_X("translateX", "translationX", "float"),
    TRANSLATE_Y("translateY", "translationY", "float"),
    SCALE_X("scaleX", "scaleX", "float"),
    SCALE_Y("scaleY", "scaleY", "float"),
    ROTATE_X("rotateX", "rotationX", "float"),
    ROTATE_Y("rotateY", "rotationY", "float"),
    ROTATE_Z("rotateZ", "rotation", "float"),
    ALPHA("alpha", "alpha", "float"),
    BORDER_RADIUS("borderRadius", "borderRadius", "float"),
    BACKGROUND_COLOR("backgroundColor", "backgroundColor", "int");

    private final String name;
    private final String property;
    private final String kind;

    p(String name, String property, String kind) {
        this.name = name;
        this.property = property;
        this.kind = kind;
    }

    public String dq() {
        return name;
    }

    public String d() {
        return property;
    }

    public String ox() {
        return kind;
    }

    /**
     * The property with this template name, or null.
     */
    public static p dq(String name) {
        for (p v : values()) {
            if (v.name.equals(name)) return v;
        }
        return null;
    }
}
