package com.bytedance.adsdk.d.d.p;

/**
 * Keywords; matched ignoring case.
 */
public enum Keyword {
    TRUE, FALSE, NULL;

    /**
     * The keyword for this word, or null when it is none.
     */
    public static Keyword forWord(String word) {
        // A null word matches no keyword, so it gives null.
        for (Keyword keyword : values()) {
            if (keyword.name().equalsIgnoreCase(word)) {
                return keyword;
            }
        }
        return null;
    }
}
