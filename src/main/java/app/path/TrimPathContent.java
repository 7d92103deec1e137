package app.path;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;

/**
 * A trim path: which part of a path is drawn (start and end in percent, offset in degrees).
 */
public interface TrimPathContent extends Content {
    /**
     * Whether the trim applies to each shape separately or to all shapes together.
     */
    ShapeTrimPath.Type getType();

    /**
     * The listener is told when start, end or offset change.
     */
    void addListener(BaseKeyframeAnimation.AnimationListener listener);

    BaseKeyframeAnimation<?, Float> getStart();

    BaseKeyframeAnimation<?, Float> getEnd();

    BaseKeyframeAnimation<?, Float> getOffset();
}
