/*
 * Static name-to-NamedComponent lookup shared by the whole process. registerAll skips a null or
 * empty list and null entries, and a later entry with the same name replaces an earlier one.
 */
package app.widget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimatorRegistry {
    public static Map<String, NamedComponent> registry = new HashMap<>();

    /**
     * Returns null for a name that was never registered.
     */
    public static NamedComponent get(String name) {
        return registry.get(name);
    }

    public static void registerAll(List<NamedComponent> animators) {
        if (animators != null && animators.size() > 0) {
            for (NamedComponent animator : animators) {
                if (animator != null) {
                    registry.put(animator.getName(), animator);
                }
            }
        }
    }
}
