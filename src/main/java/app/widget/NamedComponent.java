/*
 * Pairs a fixed name with a Component factory method. This base createView returns null for any
 * context.
 */
package app.widget;

import android.content.Context;

import com.bytedance.adsdk.ugeno.core.Component;

public class NamedComponent {
    private String name;

    public NamedComponent(String name) {
        this.name = name;
    }

    public Component createView(Context context) {
        return null;
    }

    public String getName() {
        return name;
    }
}
