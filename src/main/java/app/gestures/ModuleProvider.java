/*
 * Source of Module lists, such as the built-in set in DefaultModuleProvider.
 */
package app.gestures;

import java.util.List;

public interface ModuleProvider {
    List<Module> getModules();
}
