/*
 * Turns a shape's keyframed path into a Path for drawing and caches it until something changes.
 * The constructor adds the shape animation to the layer and listens to it. setContents sends
 * simultaneous trim paths into a PathModifiers, which also notify this object, and passes other
 * shape modifiers to the animation. Any such update calls invalidate, which drops the cache and
 * asks the drawable to redraw. The next getPath then rebuilds the path from the animation's
 * current value and applies the trims.
 */
package app.path;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class PathContent implements BaseKeyframeAnimation.AnimationListener, PathSource {
    public final Path path = new Path();
    public final PathModifiers modifiers = new PathModifiers();
    public final String name;
    public final boolean closed;
    public final LottieDrawable callback;
    public final ShapeKeyframeAnimation content;
    /**
     * True while path holds the result for the current animation state; getPath rebuilds only when
     * it is false.
     */
    public boolean dirty;

    public PathContent(LottieDrawable drawable, BaseLayer layer, ShapePath shapeModel) {
        this.name = shapeModel.getName();
        this.closed = shapeModel.isHidden();
        this.callback = drawable;
        ShapeKeyframeAnimation animation = shapeModel.getShapePath().createAnimation();
        this.content = animation;
        layer.addAnimation(animation);
        animation.addUpdateListener(this);
    }

    @Override
    public void setContents(List<Content> list, List<Content> list2) {
        ArrayList arrayList = null;
        for (int i = 0; i < list.size(); i++) {
            Content item = list.get(i);
            if ((item instanceof TrimPathContent) && ((TrimPathContent) item).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPath = (TrimPathContent) item;
                this.modifiers.add(trimPath);
                trimPath.addListener(this);
            } else if (item instanceof ShapeModifier) {
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add((ShapeModifier) item);
            }
        }
        // arrayList stays null when no other shape modifiers were found, so the animation receives
        // null in that case.
        this.content.setShapeModifiers(arrayList);
    }

    @Override
    public String getName() {
        return name;
    }

    public final void invalidate() {
        // Clearing the flag before the redraw request makes the redraw's getPath rebuild the path
        // rather than reuse the old one.
        this.dirty = false;
        this.callback.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public Path getPath() {
        if (this.dirty) {
            return this.path;
        }
        this.path.reset();
        // Hidden shapes keep the reset, empty path and cache it.
        if (this.closed) {
            this.dirty = true;
            return this.path;
        }
        Path path2 = (Path) this.content.getValue();
        // A null value returns the reset, empty path and leaves the flag false, so the next call
        // tries again.
        if (path2 == null) {
            return this.path;
        }
        // The value is copied into the cached path, so the trims below change only that copy.
        this.path.set(path2);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.modifiers.applyTo(this.path);
        this.dirty = true;
        return this.path;
    }
}
