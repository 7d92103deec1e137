package app.widget;

import com.bytedance.adsdk.ugeno.core.ox;

/**
 * Type code and widget handed to WidgetCallback.handleEvent.
 */
public class EventInfo {
    public int type;
    public ox widget;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidget(ox widget) {
        this.widget = widget;
    }
}
