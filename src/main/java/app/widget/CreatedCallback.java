/*
 * Callback that is handed a Component through onCreated.
 */
package app.widget;

import com.bytedance.adsdk.ugeno.core.Component;

public interface CreatedCallback {

    void onCreated(Component component);
}
