/*
 * Extends the base Lottie widget so its animation view fills text and image asset names from
 * templateData and reports clicks and animation callbacks to actionHandler as NodeData events.
 * createView builds the view through createLottieView, which installs a text delegate, a click
 * listener and an animation listener. bindAnimation later adds an image delegate that loads
 * bitmaps asynchronously into the shared bitmapCache. Clicks and animation callbacks may carry a
 * JSONArray of entries, which updateVisibilities applies to components found from the root of the
 * component tree. Each Lottie view it shows, and each bind, is followed by a type 21 event from
 * sendUpdateEvent.
 */
package com.bytedance.adsdk.lottiecomponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.lottie.LottieAnimationView;
import com.bytedance.adsdk.ugeno.core.Component;

import java.util.Map;

import app.image.ImageLoader;
import app.image.ImageManager;

import util.ViewUtils;

import app.widget.NodeData;

import app.template.TemplateResolver;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.TextDelegate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LottieWidget extends BaseLottieWidget {

    public LottieWidget(Context context) {
        super(context);
    }

    @Override
    public LottieAnimationView createLottieView() {
        // The base view is decorated rather than replaced, so whatever the superclass configures
        // is kept and these three listeners are added on top.
        LottieAnimationView anim = super.createLottieView();
        anim.setTextDelegate(new TextDelegate(anim) {
            @Override
            public String getText(String text) {
                // Each text layer's string is passed through TemplateResolver with the widget's
                // templateData before it is drawn.
                return TemplateResolver.evaluate(text, templateData);
            }
        });

        anim.setLottieClicklistener(new LottieAnimationView.LottieClickListener() {
            @Override
            public void onLottieClick(String key, JSONArray lel) {
                // Click events use event type 1.
                NodeData node = new NodeData();
                node.setEventType(1);
                node.setWidget(LottieWidget.this);

                // Visibility changes run before the actionHandler check, so they still apply when
                // no handler is set.
                if (lel != null && lel.length() > 0) {
                    updateVisibilities(node, lel);
                }

                if (actionHandler != null) {
                    try {
                        JSONObject jsondata = new JSONObject();
                        jsondata.put("lottieEvent", true);
                        jsondata.put("uttieUrl", lottieUrl);
                        // Only two keys get a "type": "CSJCLOSE" maps to "close" and "clickEvent"
                        // maps to itself. Any other key sends the event without a type.
                        if (TextUtils.equals("CSJCLOSE", key)) {
                            jsondata.put("type", "close");
                        } else if (TextUtils.equals("clickEvent", key)) {
                            jsondata.put("type", "clickEvent");
                        }
                        node.setEvent(jsondata);
                        actionHandler.onUGenEvent(node, LottieWidget.this, LottieWidget.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        anim.setLottieAnimListener(new LottieAnimationView.LottieAnimListener() {
            @Override
            public void onAnimEvent(Map<String, Object> params) {
                // The two animation callbacks differ only in the event id passed on: 20 here and
                // 19 for dq.
                sendLottieEvent(params, 20);
            }

            @Override
            public void dq(Map<String, Object> params) {

                sendLottieEvent(params, 19);
            }
        });

        return anim;
    }

    // Looks the id up from the root of the component tree.
    public final Component findViewByVid(Component parent, String vid) {
        if (parent == null) {
            return null;
        }
        // Climbing to the root first means a vid in a sibling or ancestor branch is found, not
        // just one below this widget.
        while (parent.getParent() != null) {
            parent = parent.getParent();
        }
        return parent.findById(vid);
    }

    public final void sendLottieEvent(Map<String, Object> params, int eventId) {
        NodeData node = new NodeData();
        node.setEventType(eventId);
        node.setWidget(LottieWidget.this);

        // A null params map still sends an event carrying only "lottieEvent".
        if (params != null) {
            Object value = params.get("lel");
            if (value instanceof JSONArray) {
                updateVisibilities(node, (JSONArray) value);
            }
        }

        try {
            JSONObject jsondata = new JSONObject();
            jsondata.put("lottieEvent", true);
            if (params != null) {
                Object duration = params.get("duration");
                // "uttieUrl" is added only together with a Long duration. A duration stored as an
                // Integer adds neither key.
                if (duration instanceof Long) {
                    jsondata.put("duration", duration);
                    jsondata.put("uttieUrl", lottieUrl);
                }
            }

            node.setEvent(jsondata);
            // Unlike the click path, this call does not check actionHandler for null first.
            actionHandler.onUGenEvent(node, LottieWidget.this, LottieWidget.this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Shows ("hd" == 0) or hides the components listed by "vid".
    public final void updateVisibilities(NodeData node, JSONArray lel) {
        if (lel != null) {
            for (int i = 0; i < lel.length(); i++) {
                // Entries that are not JSON objects, or whose "vid" is missing or empty, are
                // skipped silently. The other entries are still processed.
                JSONObject nl = lel.optJSONObject(i);
                if (nl == null) {
                    continue;
                }
                String vid = nl.optString("vid");
                if (TextUtils.isEmpty(vid)) {
                    continue;
                }

                // A missing "hd" defaults to 0, so such an entry shows its target.
                int hd = nl.optInt("hd", 0);
                Component target = findViewByVid(node.getWidget(), vid);
                if (target != null) {
                    // 0 and 8 are View.VISIBLE and View.GONE. For example, {"vid":"x","hd":1} sets
                    // component x to GONE and calls iw on it if its view is a LottieAnimationView.
                    target.setVisibility(hd == 0 ? 0 : 8);
                    View view = target.getView();
                    if (view instanceof LottieAnimationView) {
                        LottieAnimationView anim = (LottieAnimationView) view;
                        if (hd == 0) {
                            anim.dq();
                            // One update event is sent per Lottie view shown, so an array that
                            // shows three Lottie components sends three.
                            sendUpdateEvent();
                        } else {
                            anim.iw();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void bindAnimation() {
        // Binding is skipped entirely when the view is missing or not visible. No delegate is
        // installed, dq is not called and no update event is sent.
        if (animView != null && ((LottieAnimationView) animView).getVisibility() == View.VISIBLE) {
            ((LottieAnimationView) animView).setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(final LottieImageAsset asset) {
                    if (asset == null) {
                        return null;
                    }
                    String dirName = asset.getDirName();
                    String fileName = asset.getFileName();

                    String finalUrl = null;
                    // The library's image assets carry no template URL.
                    String templateUrl = null;
                    if (!TextUtils.isEmpty(templateUrl) && templateUrl.startsWith("${") && "image:".equals(dirName)) {
                        finalUrl = TemplateResolver.evaluate(templateUrl, templateData);
                    } else if (!TextUtils.isEmpty(dirName) && TextUtils.isEmpty(fileName)) {
                        finalUrl = TemplateResolver.evaluate(dirName, templateData);
                    } else if (!TextUtils.isEmpty(fileName) && TextUtils.isEmpty(dirName)) {
                        finalUrl = TemplateResolver.evaluate(fileName, templateData);
                    } else if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(dirName)) {
                        finalUrl = TemplateResolver.evaluate(dirName, templateData) +
                                TemplateResolver.evaluate(fileName, templateData);
                    }

                    if (TextUtils.isEmpty(finalUrl)) {
                        return null;
                    }

                    // Cached bitmaps are keyed by the resolved URL, so assets that resolve to the
                    // same URL share one scaled bitmap.
                    final Bitmap cache = bitmapCache.get(finalUrl);
                    if (cache != null) {
                        return cache;
                    }

                    final String imageUrl = finalUrl;
                    ImageManager.getInstance().getImageLoader().loadWithCallback(renderContext, finalUrl, new ImageLoader.LoadListener() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            if (bitmap != null) {
                                // The loaded image is scaled to the asset's declared width and
                                // height before caching, so later cache hits return the scaled
                                // copy.
                                final Bitmap scale = Bitmap.createScaledBitmap(bitmap,
                                        asset.getWidth(),
                                        asset.getHeight(),
                                        false);

                                bitmapCache.put(imageUrl, scale);
                                // The result is handed to the view's dq on the UI thread, because
                                // the loader's callback thread is not guaranteed.
                                ViewUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((LottieAnimationView) animView).dq(asset.getId(), scale);
                                    }
                                });
                            }
                        }
                    });

                    // This reads the cache again instead of returning null. A loader that calls
                    // back synchronously has already filled it, while an asynchronous load leaves
                    // it null until onLoaded runs.
                    return bitmapCache.get(finalUrl);
                }
            });

            ((LottieAnimationView) animView).dq();
            // The update event follows the dq call, after the image delegate is already in place.
            sendUpdateEvent();
        }
    }

    @Override
    public View createView() {
        // The listeners and text delegate are therefore attached to every view this widget
        // creates.
        return createLottieView();
    }

    public final void sendUpdateEvent() {
        NodeData node = new NodeData();
        // Type 21 marks the update event. It is sent from bindAnimation and for each Lottie view
        // that updateVisibilities shows.
        node.setEventType(21);
        node.setWidget(LottieWidget.this);

        try {
            JSONObject jsdata = new JSONObject();
            jsdata.put("lottieEvent", true);
            jsdata.put("uttieUrl", lottieUrl);
            node.setEvent(jsdata);
            actionHandler.onUGenEvent(node, LottieWidget.this, LottieWidget.this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
