/*
 * Lists the built-in component factories, each pairing a template type name with code that builds
 * a fresh component for a given context.
 */
package app.widget;

import android.content.Context;

import com.bytedance.adsdk.lottiecomponent.LottieWidget;
import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.core.ViewContainer;
import com.bytedance.adsdk.ugeno.recycler.RecyclerComponent;
import com.bytedance.adsdk.ugeno.widget.image.ImageWidget;
import com.bytedance.adsdk.ugeno.widget.text.TextWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine's built-in components keyed by template type: View, FrameLayout, Text, Image,
 * RecyclerLayout and Lottie.
 */
public class DefaultComponentProvider implements ListProvider {
    @Override
    public List<NamedComponent> getItems() {
        // A new list and new factory objects are made on each call, so a caller may change the
        // returned list without touching another caller's.
        List<NamedComponent> items = new ArrayList<>();
        items.add(new NamedComponent("View") {
            @Override
            public Component createView(Context context) {
                // A bare Component, whose createView makes a plain View with no children.
                return new Component(context);
            }
        });
        items.add(new NamedComponent("FrameLayout") {
            @Override
            public Component createView(Context context) {
                // FrameLayout maps to ViewContainer, the component kind that other components take
                // as their parent.
                return new ViewContainer(context);
            }
        });
        items.add(new NamedComponent("Text") {
            @Override
            public Component createView(Context context) {
                return new TextWidget(context);
            }
        });
        items.add(new NamedComponent("Image") {
            @Override
            public Component createView(Context context) {
                return new ImageWidget(context);
            }
        });
        // Each createView call returns a new instance; nothing is cached between calls.
        items.add(new NamedComponent("RecyclerLayout") {
            @Override
            public Component createView(Context context) {
                return new RecyclerComponent(context);
            }
        });
        items.add(new NamedComponent("Lottie") {
            @Override
            public Component createView(Context context) {
                return new LottieWidget(context);
            }
        });
        return items;
    }
}
