package listing;

import com.bytedance.adsdk.ugeno.core.Component;

/**
 * Told when a list item becomes the centred item and when it stops being it.
 */
public interface BindCallback {
    /**
     * Receives the item's component, not its view.
     */
    void onAttached(Component component);

    void onDetached(Component component);
}
