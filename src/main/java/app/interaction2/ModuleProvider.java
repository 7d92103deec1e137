package app.interaction2;

import java.util.List;

/**
 * Source of modules to pass to the registry.
 */
public interface ModuleProvider {
    List<Module> getModules();
}
