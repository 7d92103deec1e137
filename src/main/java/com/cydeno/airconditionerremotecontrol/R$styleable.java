package com.cydeno.airconditionerremotecontrol;

/**
 * Generated attribute index table for the custom DotPollingView. An index constant below is valid
 * only for the array it is named after.
 */
public final class R$styleable {
    /**
     * Attribute IDs are listed in ascending order, and the index constants below point into this
     * order. Reorder the array only by regenerating both the array and the constants together.
     */
    public static final int[] DotPollingView = {
            2130968945, 2130968946, 2130968947, 2130968948,
            2130968949, 2130968950, 2130968951
    };
    /**
     * Indices run from 0 to 6, one for each array element. For example, index 1 reads the element
     * 2130968946 from the obtained attributes.
     */
    public static final int DotPollingView_dotP_dot_color  =0;
    public static final int DotPollingView_dotP_dot_count  =1;
    public static final int DotPollingView_dotP_dot_max_radius  =2;
    public static final int DotPollingView_dotP_dot_radius  =3;
    public static final int DotPollingView_dotP_dot_selected_color  =4;
    public static final int DotPollingView_dotP_dot_size_change_rate  =5;
    public static final int DotPollingView_dotP_dot_spacing  =6;
}
