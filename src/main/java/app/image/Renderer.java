/*
 * Contract for an element drawn onto a Canvas. Callers set its padding, bounds and visibility, ask
 * it to draw, and notify it through show, hide, recycle and stop callbacks.
 */
package app.image;

import android.graphics.Canvas;

import app.widget.RippleProvider;

public interface Renderer {

    void setPadding(int left, int top, int right, int bottom);

    /**
     * 设置边界
     */
    void setBounds(int left, int top, int right, int bottom);

    /**
     * 结构绘制
     */
    void draw(Canvas canvas);

    @Deprecated
    void drawWithOptions(Canvas canvas, RippleProvider provider);

    /**
     * 可显示
     */
    void setVisible(boolean show);

    int[] getRange(int w, int h);

    void onShow();

    void onHide();

    void onRecycle();

    void onStop();
}
