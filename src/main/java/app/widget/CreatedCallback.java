package app.widget;

import com.bytedance.adsdk.ugeno.core.ox;

public interface CreatedCallback {

    /**
     * Receives the newly created component.
     */
    void onCreated(ox component);
}
