package app.widget;

import android.content.Context;

import com.bytedance.adsdk.ugeno.core.ox;

/**
 * getName is the key AnimatorRegistry stores this under; this base createView returns null.
 */
public class NamedComponent {
    private String name;

    public NamedComponent(String name) {
        this.name = name;
    }

    public ox createView(Context context) {
        return null;
    }

    public String getName() {
        return name;
    }
}
