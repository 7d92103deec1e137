/*
 * Shows an image component on a RoundImageView: setAttribute keeps "src", and initView sets the
 * corner radius, then either loads a named drawable or hands the source to the shared image
 * loader.
 */
package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.core.Component;

import app.image.ImageLoader;
import app.image.ImageManager;
import util.ResourceUtils;
import util.ViewUtils;

/**
 * "Image" component: "src" is a drawable name after "local://", or a URL loaded through the
 * engine's image loader; corners follow borderRadius.
 */
public class ImageWidget extends Component<RoundImageView> {
    public String src;

    public ImageWidget(Context context) {
        super(context);
    }

    @Override
    public RoundImageView createView() {
        return new RoundImageView(context);
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        if ("src".equals(name)) {
            src = value;
        }
    }

    @Override
    public void initView() {
        super.initView();
        view.setRadius(borderRadius);
        // A null or empty src leaves only the radius applied.
        if (TextUtils.isEmpty(src)) return;
        if (src.startsWith("local://")) {
            int id = ResourceUtils.getDrawableId(context, src.substring("local://".length()));
            if (id != 0) {
                view.setImageDrawable(ViewUtils.getDrawable(context, id));
            }
            return;
        }
        ImageLoader loader = ImageManager.getInstance().getImageLoader();
        // With no loader registered, nothing is loaded.
        if (loader != null) {
            loader.load(renderContext, src, view);
        }
    }
}
