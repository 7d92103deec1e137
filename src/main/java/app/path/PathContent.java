package app.path;

import android.graphics.Path;

import com.bytedance.adsdk.lottie.ox.d.gh;
import com.bytedance.adsdk.lottie.ox.ox.OooO0O0_2;

import java.util.ArrayList;
import java.util.List;

import drawable.AnimatedDrawable;
import keyframe.KeyframeAnimation;
import keyframe.ShapeAnimation;
import model.ShapeModel;

public class PathContent implements KeyframeAnimation.AnimationListener, PathSource {
    public final Path path = new Path();
    public final PathModifiers modifiers = new PathModifiers();
    public final String name;
    public final boolean closed;
    public final AnimatedDrawable callback;
    public final ShapeAnimation content;
    /**
     * True means path already holds the built result and getPath returns it unchanged; invalidate
     * clears it.
     */
    public boolean dirty;

    public PathContent(AnimatedDrawable drawable, OooO0O0_2 layer, ShapeModel shapeModel) {
        this.name = shapeModel.getName();
        this.closed = shapeModel.isClosed();
        this.callback = drawable;
        ShapeAnimation animation = shapeModel.getShape().createAnimation();
        this.content = animation;
        // Animation is handed to the layer before this object listens for its updates.
        layer.OooOo0O(animation);
        animation.addUpdateListener(this);
    }

    @Override
    public void setContents(List<Content> list, List<Content> list2) {
        ArrayList arrayList = null;
        for (int i = 0; i < list.size(); i++) {
            Content item = list.get(i);
            // Only simultaneous trim paths are applied here and trigger a rebuild when they
            // change.
            if ((item instanceof TrimPathContent) && ((TrimPathContent) item).getType() == gh.dq.SIMULTANEOUSLY) {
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
        // Passes null when no ShapeModifier items were found.
        this.content.setShapeModifiers(arrayList);
    }

    public final void invalidate() {
        // Clearing the flag makes the next getPath rebuild before the drawable redraws.
        this.dirty = false;
        this.callback.invalidateSelf();
    }

    @Override
    public void onContentChanged() {
        invalidate();
    }

    @Override
    public Path getPath() {
        if (this.dirty) {
            return this.path;
        }
        this.path.reset();
        // Closed shapes keep the reset, empty path and cache it.
        if (this.closed) {
            this.dirty = true;
            return this.path;
        }
        Path path2 = (Path) this.content.getValue();
        // Not cached on a null value, so the next call tries again.
        if (path2 == null) {
            return this.path;
        }
        this.path.set(path2);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.modifiers.applyTo(this.path);
        this.dirty = true;
        return this.path;
    }
}
