package com.bytedance.adsdk.d.d.p;

/**
 * Keywords; matched ignoring case.
 */
public enum dq {
    TRUE, FALSE, NULL;

    /**
     * The keyword for this word, or null when it is none.
     */
    public static dq dq(String word) {
        for (dq keyword : values()) {
            if (keyword.name().equalsIgnoreCase(word)) {
                return keyword;
            }
        }
        return null;
    }
}
