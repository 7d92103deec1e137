package com.bytedance.adsdk.ugeno.widget.textdrawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.widget.text.TextWidget;
import com.bytedance.adsdk.ugeno.widget.text.UGTextView;

import app.image.ImageLoader;
import app.image.ImageManager;

import util.ColorParser;
import util.ResourceUtils;
import util.ViewUtils;

public class DrawableTextView extends TextWidget {
    public String imageUrl;
    public String highlightBackgroundImageUrl;
    public String highlightImageUrl;
    public int highlightTextColorValue;
    public int highlightBackgroundColor;
    public ColorParser.Gradient highlightBackgroundGradient;
    /**
     * Set only by setAttribute; when false, pressing leaves the matching property untouched.
     */
    public boolean hasHighlightTextColor;
    public boolean hasHighlightBackground;
    public boolean highlightUseGradient;
    /**
     * Read whenever a drawable is placed, including when a remote image arrives later.
     */
    public String direction = "row";

    public DrawableTextView(Context context) {
        super(context);
    }

    @Override
    public void applyPressedState() {
        super.applyPressedState();
        if (this.hasHighlightTextColor) {
            ((UGTextView) view).setTextColor(this.highlightTextColorValue);
        }
        // Gradient or flat color follows the form of the last highlightBackgroundColor value
        // given.
        if (this.hasHighlightBackground) {
            if (highlightUseGradient) {
                setBackgroundGradient(this.highlightBackgroundGradient);
            } else {
                setBackgroundColor(this.highlightBackgroundColor);
            }
        }
    }

    @Override
    public void applyNormalState() {
        super.applyNormalState();
        // Restores only what applyPressedState changed, using the base widget's normal values, so
        // a widget with no highlight background keeps its background as it is.
        if (this.hasHighlightTextColor) {
            ((UGTextView) view).setTextColor(textColor);
        }
        if (this.hasHighlightBackground) {
            if (useGradientBackground) {
                setBackgroundGradient(backgroundGradient);
            } else {
                setBackgroundColor(backgroundColor);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The image goes in once the text view is set up; gravity 17 is Gravity.CENTER, which
        // centers the text and drawable in the view.
        applyImage();
        ((UGTextView) view).setGravity(17);
    }

    // Loads the image either from a bundled resource ("local://") or through the image loader.
    public final void applyImage() {
        // With no image attribute, any existing compound drawables stay in place.
        if (TextUtils.isEmpty(this.imageUrl)) {
            return;
        }
        ((UGTextView) view).setCompoundDrawables(null, null, null, null);
        if (this.imageUrl.startsWith("local://")) {
            try {
                applyCompoundDrawable(ViewUtils.getDrawable(this.context, ResourceUtils.getDrawableId(this.context, this.imageUrl.replace("local://", ""))));
                return;
            } catch (Throwable unused) {
                return;
            }
        }
        // A null bitmap is ignored; otherwise the drawable is built and set inside runOnUiThread,
        // because the callback may arrive off the main thread.
        ImageManager.getInstance().getImageLoader().loadWithCallback(renderContext, this.imageUrl, new ImageLoader.LoadListener() {
            @Override
            public void onLoaded(final Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                ViewUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(DrawableTextView.this.context.getResources(), bitmap);
                        DrawableTextView.this.applyCompoundDrawable(bitmapDrawable);
                    }
                });
            }
        });
    }

    // Places the drawable on the side of the text given by direction; left by default.
    public final void applyCompoundDrawable(final Drawable drawable) {
        if (drawable == null) {
            return;
        }
        String str = this.direction;
        char c10 = '\uffff';
        switch (str) {
            case "column_reverse":
                c10 = 0;
                break;
            case "column":
                c10 = 1;
                break;
            case "row":
                c10 = 3;
                break;
            case "row_reverse":
                c10 = 2;
                break;
        }
        // The argument order is left, top, right, bottom, and intrinsic bounds size each drawable
        // from its own dimensions.
        switch (c10) {
            case 0:
                ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                return;
            case 1:
                ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                return;
            case 2:
                ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                return;
            case 3:
                ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                return;
            default:
                ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                return;
        }
    }

    @Override
    public void setAttribute(String str, String str2) {
        super.setAttribute(str, str2);
        switch (str) {
            // Both spellings set the same pressed text color.
            case "highlightTextColor":
            case "highlightedTextColor":
                this.highlightTextColorValue = ColorParser.parseColor(str2);
                this.hasHighlightTextColor = true;
                return;
            // Only stores the url; it takes effect when initView calls applyImage.
            case "image":
                this.imageUrl = str2;
                return;
            case "highlightBackgroundColor":
                // The pressed state keeps its own gradient flag, apart from the normal background's.
                if (ColorParser.isGradient(str2)) {
                    highlightUseGradient = true;
                    this.highlightBackgroundGradient = ColorParser.parseGradient(str2);
                } else {
                    this.highlightBackgroundColor = ColorParser.parseColor(str2);
                    highlightUseGradient = false;
                }
                this.hasHighlightBackground = true;
                return;
            case "direction":
                this.direction = str2;
                return;
            case "highlightBackgroundImage":
                this.highlightBackgroundImageUrl = str2;
                return;
            case "highlightImage":
                this.highlightImageUrl = str2;
                return;
            default:
                return;
        }
    }
}
