package app.path;

import com.airbnb.lottie.animation.content.ShapeModifierContent;

/**
 * Content that changes a shape before it becomes a path.
 */
public interface ShapeModifier extends ShapeModifierContent {
}
