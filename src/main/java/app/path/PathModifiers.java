/*
 * Holds the trim paths collected for one shape and applies each of them, in turn, to a path in
 * place.
 */
package app.path;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import util.PathUtils;

/**
 * 裁剪路径集合
 */
public class PathModifiers {
    /**
     * Kept in the order add was called. applyTo walks the list backwards, so with two trims the
     * second one added is applied first.
     */
    public final List<TrimPathContent> items = new ArrayList();

    /**
     * 按倒序对路径应用裁剪
     */
    public void applyTo(Path path) {
        for (int size = this.items.size() - 1; size >= 0; size--) {
            PathUtils.applyTrimPath(path, this.items.get(size));
        }
    }

    /**
     * 添加数据
     */
    public void add(TrimPathContent trimPath) {
        this.items.add(trimPath);
    }
}
