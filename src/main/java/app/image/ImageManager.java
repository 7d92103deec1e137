/*
 * Global holder for the image loader and for component, gesture module, expression and animator
 * settings, reached through a lazily created singleton. init stores the list provider and loader
 * and then builds and registers the component list. registerListeners registers gesture modules
 * separately. The other settings are plain fields, set and read through accessors with no checks.
 */
package app.image;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.widget.AnimatorRegistry;
import app.widget.DefaultComponentProvider;
import app.widget.ListProvider;
import app.widget.NamedComponent;

import app.interaction.AnimatorProvider;

import app.template.ExpressionProvider;

import app.gestures.DefaultModuleProvider;
import app.gestures.ModuleProvider;
import app.gestures.ModuleRegistry;

public class ImageManager {

    /**
     * Volatile so that the double-checked creation in getInstance gives other threads a fully
     * built object.
     */
    public static volatile ImageManager instance = null;

    public ListProvider provider;
    public List<NamedComponent> listeners;

    public ImageLoader imageLoader;

    /**
     * 表达式结构
     */
    public ExpressionProvider config;

    /**
     * 额外的动画效果
     */
    public AnimatorProvider pipeline;

    public static ImageManager getInstance() {
        if (null == instance) {
            synchronized (ImageManager.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (null == instance) {
                    instance = new ImageManager();
                }
            }
        }
        return instance;
    }

    public final void initListeners() {
        // Built-in components come first, then any from provider. Each call builds a new list and
        // replaces the old one.
        listeners = new ArrayList<>(new DefaultComponentProvider().getItems());
        if (null != provider) {
            listeners.addAll(provider.getItems());
        }
        // Runs even when provider is null, registering the built-in components only.
        AnimatorRegistry.registerAll(listeners);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void init(Context context, ListProvider listProvider, ImageLoader imageLoader) {
        this.provider = listProvider;
        this.imageLoader = imageLoader;
        // Called after both fields are set, because initListeners reads provider.
        initListeners();
    }

    public void setPipeline(AnimatorProvider pipeline) {
        this.pipeline = pipeline;
    }

    /**
     * 自定义类别
     */
    public void registerListeners(ModuleProvider customProvider) {
        // Default modules go first and custom ones after them; a null customProvider registers the
        // defaults only.
        DefaultModuleProvider defaultProvider = new DefaultModuleProvider();
        List extras = new ArrayList<>(defaultProvider.getModules());
        if (customProvider != null) {
            extras.addAll(customProvider.getModules());
        }
        ModuleRegistry.register(extras);
    }

    public void setConfig(ExpressionProvider config) {
        this.config = config;
    }

    public ExpressionProvider getConfig() {
        return this.config;
    }

    public AnimatorProvider getPipeline() {
        return pipeline;
    }

}
