/*
 * Holds two constant int bounds, start 0 and end 3.
 */
package app.lifecycle;

public class IndexBounds {
    /**
     * 起始索引
     */
    public static final int startIndex = 0;
    /**
     * 结束索引
     */
    public static final int endIndex = 3;
}
