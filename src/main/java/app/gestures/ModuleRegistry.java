/*
 * Holds one process-wide map from module name to Module. register ignores a null or empty list and
 * null entries, and a repeated name replaces the earlier module.
 */
package app.gestures;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleRegistry {

    public static Map<String, Module> modules = new HashMap<>();

    public static void register(List<Module> modules) {
        if (modules != null && modules.size() > 0) {
            for (Module m : modules) {
                if (m != null) {
                    ModuleRegistry.modules.put(m.getName(), m);
                }
            }
        }
    }

    public static Module getModule(String m) {
        return modules.get(m);
    }
}
