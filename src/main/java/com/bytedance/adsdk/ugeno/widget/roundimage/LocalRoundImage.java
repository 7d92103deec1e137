package com.bytedance.adsdk.ugeno.widget.roundimage;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.widget.image.ImageWidget;
import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;

import util.ColorParser;

public abstract class LocalRoundImage extends ImageWidget {

    /**
     * Opaque black (ARGB 0xFF000000) unless a textColor attribute overrides it; it is applied as a
     * color filter over the image.
     */
    private int tintColor = -16777216;

    public LocalRoundImage(Context context) {
        super(context);
    }

    // Resolves the source through the subclass and turns it into a "local://" url, or "" if nothing resolved.
    private String toLocalUrl(String str) {
        String resolveUrl = resolveUrl(str);
        if (TextUtils.isEmpty(resolveUrl)) {
            return "";
        }
        return "local://" + resolveUrl;
    }

    @Override
    public void setAttribute(String str, String str2) {
        super.setAttribute(str, str2);
        // The base class also handles textColor; here the same value is kept as the image tint.
        if (str.equals("textColor")) {
            this.tintColor = ColorParser.parseColor(str2);
        }
    }

    public abstract String resolveUrl(String str);

    @Override
    public void initView() {
        // src is rewritten before super.initView so that the base setup sees the local url; an
        // unresolved source leaves src empty.
        src = toLocalUrl(src);
        super.initView();
        ((RoundImageView) view).setColorFilter(this.tintColor);
        ((RoundImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
