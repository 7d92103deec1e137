/*
 * Supplies the built-in trigger modules, "slide", "tap" and "timer", as a fresh list on each call.
 * Each is an anonymous Module whose create builds a new SlideTrigger, ClickTrigger or TimerTrigger
 * on the given Context. The list fits ModuleRegistry.register, which keys modules by these names.
 */
package app.gestures;

import android.content.Context;

import com.bytedance.adsdk.ugeno.trigger.TriggerBase;
import com.bytedance.adsdk.ugeno.trigger.SlideTrigger;
import com.bytedance.adsdk.ugeno.trigger.ClickTrigger;
import com.bytedance.adsdk.ugeno.trigger.TimerTrigger;

import java.util.ArrayList;
import java.util.List;

public class DefaultModuleProvider implements ModuleProvider {
    @Override
    public List<Module> getModules() {
        List<Module> modules = new ArrayList<>();
        Module slide =
                new Module("slide") {
            @Override
            public TriggerBase create(Context context) {
                return new SlideTrigger(context);
            }
        };

        Module click =
                new Module("tap") {
            @Override
            public TriggerBase create(Context context) {
                return new ClickTrigger(context);
            }
        };

        Module timer =
                        new Module("timer") {
                    @Override
                    public TriggerBase create(Context context) {
                        return new TimerTrigger(context);
                    }
                };

        // List order carries no meaning once registered: the registry keys by name, so a later
        // module with an equal name would replace an earlier one.
        modules.add(slide);
        modules.add(click);
        modules.add(timer);
        return modules;
    }
}
