package listener;

import com.cydeno.airconditionerremotecontrol.widget.ObservableScrollView;

/**
 * Told each time an ObservableScrollView scrolls.
 */
public interface ScrollViewListener {
    /**
     * The current scroll position followed by the previous one.
     */
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
