package app.path;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/**
 * Content that draws a path.
 */
public interface PathSource extends Content {
    /**
     * The path this content contributes when drawn.
     */
    Path getPath();
}
