package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.widget.RenderContext;

/**
 * Loads remote images for the widget layer; ImageManager.init supplies the instance that
 * getImageLoader returns.
 */
public interface ImageLoader {

    /**
     * 加载方式
     *
     * @param url       下载地址
     */
    void load(RenderContext context, String url, ImageView imageView);

    /**
     * 加载图标规划
     */
    void loadResized(RenderContext context, String url, ImageView imageView, int maxWidth, int maxHeight);

    /**
     * 加载方式
     *
     * @param url      下载地址
     * @param listener 数据
     */
    void loadWithCallback(RenderContext context, String url, LoadListener listener);

    /**
     * Receives the bitmap when loadWithCallback is used, since that call has no ImageView to bind
     * to.
     */
    interface LoadListener {
        /**
         * 加载后的处理
         */
        void onLoaded(Bitmap bitmap);
    }
}
