package com.cydeno.airconditionerremotecontrol;

/**
 * Generated style IDs, with the same rules as the string table: values are inlined at compile
 * time, and they are renumbered whenever the style set changes.
 */
public final class R$style {
    /**
     * The gaps between these values, for example 2131820556 to 2131820827, are taken by styles not
     * listed in this class.
     */
    public static final int App_RatingBar  =2131820556;
    public static final int Dialog  =2131820827;
    public static final int QMUITopBar  =2131820944;
    public static final int Theme_AppCremoteTheme  =2131821178;
    public static final int activityAnimation  =2131821711;
    public static final int item_home_menu  =2131821735;
    public static final int item_mine_menu  =2131821736;
    public static final int item_mine_menu_arrow  =2131821737;
    public static final int item_mine_menu_tit  =2131821738;
    public static final int style_dialog  =2131821745;
}
