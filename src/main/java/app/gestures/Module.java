/*
 * Named factory for one trigger kind; create returns null unless a subclass overrides it.
 */
package app.gestures;

import android.content.Context;

import com.bytedance.adsdk.ugeno.trigger.TriggerBase;

public class Module {

    private String name;

    public Module(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public TriggerBase create(Context context) {
        return null;
    }
}
