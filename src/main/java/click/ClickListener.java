/*
 * Forwards every click on a view to a shared callback along with the position fixed when the
 * listener was made, letting one callback tell many views apart.
 */
package click;

import android.view.View;

/**
 * 集中处理的click监听器
 */
public final class ClickListener implements View.OnClickListener {

    public final ClickCallback callback;
    public final int position;

    public ClickListener(ClickCallback callback,int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback._internalCallbackOnClick(position,v);
    }

    /**
     * 点击回调，带上监听器创建时传入的位置
     */
    public interface ClickCallback {
        void _internalCallbackOnClick(final int index,final View view);
    }
}
