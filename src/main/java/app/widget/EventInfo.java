/*
 * Holds an integer event type and a Component. The widget has no getter, so it is read through its
 * public field.
 */
package app.widget;

import com.bytedance.adsdk.ugeno.core.Component;

public class EventInfo {
    public int type;
    public Component widget;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidget(Component widget) {
        this.widget = widget;
    }
}
