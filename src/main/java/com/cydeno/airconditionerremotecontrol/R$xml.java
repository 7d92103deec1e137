package com.cydeno.airconditionerremotecontrol;

/**
 * Generated XML resource IDs, referenced by name from the manifest and from code.
 */
public final class R$xml {
    /**
     * The value 2131951620 between these two IDs is not listed in this class, so do not assume it
     * is free.
     */
    public static final int backup_rules  =2131951619;
    public static final int data_extraction_rules  =2131951621;
}
