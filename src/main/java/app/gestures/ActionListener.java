/*
 * Callback through which a trigger hands its action name and parsed handler actions on to be run.
 */
package app.gestures;

import com.bytedance.adsdk.ugeno.core.Component;

import java.util.List;

public interface ActionListener {
    void dispatch(Component host, String action, List<Trigger.Action> handlers);
}
