package com.cydeno.airconditionerremotecontrol;

/** Binding variable ids, as the binding classes use them (normally data-binding compiler output). */
public class BR {
    /**
     * _all is 0, the id that refreshes every binding variable at once.
     */
    public static final int _all = 0;
    public static final int application = 1;
    public static final int page = 9;
    public static final int viewModel = 13;
}
