/*
 * Builds component trees from JSON templates with a ViewTreeBuilder whose action handler records
 * each widget action in actions as "target:name{params}". These tests check built views, bound
 * text and margins, and the tap, timer, slide and custom triggers. Others cover recycler
 * sub-templates, templates without a body, a custom component referenced twice, the pressed and
 * normal backgrounds of DrawableTextView, and how CenterItemFinder moves focus between
 * RecyclerView holders. The same actions list collects the holders' attach and detach records.
 */
package com.bytedance.adsdk.ugeno.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.recycler.CenterItemFinder;
import com.bytedance.adsdk.ugeno.recycler.RecyclerAdapter;
import com.bytedance.adsdk.ugeno.recycler.RecyclerComponent;
import com.bytedance.adsdk.ugeno.widget.textdrawable.DrawableTextView;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.image.ImageManager;
import app.gestures.Trigger;
import app.widget.ActionHandler;
import app.widget.NodeData;
import app.widget.WidgetCallback;
import listing.ItemData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ViewTreeBuilderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared sink for the handler's widget actions and the Row holders' attach and detach calls.
     * JUnit 4 makes one instance per test, so each test starts with an empty list.
     */
    private final List<String> actions = new ArrayList<>();
    private ViewTreeBuilder builder;

    @Before
    public void setUp() {
        // The image manager singleton is set up before each test, with no loaders and no listeners
        // registered.
        ImageManager.getInstance().init(context, null, null);
        ImageManager.getInstance().registerListeners(null);
        builder = new ViewTreeBuilder(context);
        builder.setDataHandler(new ActionHandler() {
            @Override
            public void onUGenEvent(NodeData event, Callback callback, Marker marker) {
            }

            @Override
            public void onWidgetEvent(Component widget, String target, Trigger.Action action) {
                actions.add(target + ":" + action.getName() + action.getParams());
            }
        });
    }

    /**
     * Every test that builds from a template goes through here, with template and data as JSON
     * text and a null third argument.
     */
    private Component build(String template, String data) throws Exception {
        return builder.buildFromTemplate(new JSONObject(template), new JSONObject(data), null);
    }

    @Test
    public void templateBuildsViewsWithBoundTextAndMargin() throws Exception {
        // The text is the expression title + '!', evaluated against the data object, so "Hi"
        // becomes "Hi!". marginLeft "8" has no suffix and is expected to be read as dp.
        Component root = build("{\"body\":{\"type\":\"FrameLayout\",\"children\":[{\"type\":\"Text\","
                + "\"text\":\"${title + '!'}\",\"marginLeft\":\"8\"}]}}", "{\"title\":\"Hi\"}");
        FrameLayout frame = (FrameLayout) root.getView();
        TextView text = (TextView) frame.getChildAt(0);
        assertEquals("Hi!", text.getText().toString());
        float density = context.getResources().getDisplayMetrics().density;
        // The expected margin is 8 dp cast to int, which truncates, e.g. 12 at density 1.5 and 8
        // at density 1.0.
        assertEquals((int) (8 * density), ((ViewGroup.MarginLayoutParams) text.getLayoutParams()).leftMargin);
    }

    @Test
    public void tapRunsHandlerWithResolvedParams() throws Exception {
        // The handler URL embeds ${link}, which is expected to be resolved from the data object
        // before the handler runs, giving u=detail/42.
        Component root = build("{\"body\":{\"type\":\"FrameLayout\",\"events\":[{\"on\":\"global://tap\","
                + "\"handlers\":[\"global://openUrl?u=${link}\"]}]}}", "{\"link\":\"detail/42\"}");
        View view = root.getView();
        // A down and an up at the same point, 10 ms apart, make one tap. The arguments are down
        // time, event time, action, x, y and meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        // Exactly one action is expected, named after the trigger "tap" and the handler "openUrl".
        assertEquals(Arrays.asList("tap:openUrl{u=detail/42}"), actions);
    }

    @Test
    public void timerFiresLoopTimes() throws Exception {
        // A timer with duration=1000 and loop=3 is expected to fire its handler once each second,
        // three times in all.
        build("{\"body\":{\"type\":\"FrameLayout\",\"events\":[{\"on\":\"global://timer?duration=1000&loop=3\","
                + "\"handlers\":[\"global://tick\"]}]}}", "{}");
        // After 1.5 s, only the tick at 1 s has fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, actions.size());
        // Another 10 s passes well beyond the third tick, yet the count must stay at 3, so loop
        // caps the firings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(3, actions.size());
    }

    /**
     * The xhdpi qualifier gives density 2.0, so the 50 dp slide distance is 100 px.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void slideFiresOnlyPastDistanceInDp() throws Exception {
        Component root = build("{\"body\":{\"type\":\"FrameLayout\",\"events\":[{\"on\":"
                + "\"global://slide?direction=up&distance=50\",\"handlers\":[\"global://next\"]}]}}", "{}");
        View view = root.getView();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 300, 0));
        // Moving up 60 px, from y 300 to 240, is 30 dp, short of 50 dp, so nothing may fire.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 240, 0));
        assertEquals(0, actions.size());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 5, 300, 0));
        // Moving up 120 px, from 300 to 180, is 60 dp, past 50 dp, so the slide handler fires
        // once.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 5, 180, 0));
        assertEquals(Arrays.asList("slide:next{}"), actions);
    }

    @Test
    public void customTriggerFiresOnItsChannel() throws Exception {
        Component root = build("{\"body\":{\"type\":\"FrameLayout\",\"children\":[{\"type\":\"Text\","
                + "\"events\":[{\"on\":\"custom://refresh\",\"handlers\":[\"global://reload\"]}]}]}}", "{}");
        // Dispatching on the refresh channel is expected to run the reload handler once. The
        // dispatched "now" does not show up in the recorded params.
        root.getCallbackRegistry().getChannel("refresh").dispatch("now");
        assertEquals(Arrays.asList("refresh:reload{}"), actions);
    }

    @Test
    public void recyclerLayoutShowsItemsFromSubTemplates() throws Exception {
        // The body is an empty RecyclerLayout. Rows come from the sub-template whose name matches
        // each ItemData's first argument, row, with its own data bound to ${name}.
        RecyclerComponent list = (RecyclerComponent) build("{\"body\":{\"type\":\"RecyclerLayout\"},"
                + "\"sub_templates\":{\"row\":{\"type\":\"Text\",\"key\":\"row\",\"text\":\"${name}\"}}}", "{}");
        list.addItems(Arrays.asList(new ItemData("row", new JSONObject("{\"name\":\"A\"}")),
                new ItemData("row", new JSONObject("{\"name\":\"B\"}"))));
        RecyclerView rv = (RecyclerView) list.getView();
        // Measuring and laying out by hand at 400 by 800 px gives the recycler room to create both
        // rows without attaching it to a window.
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 800);
        // Both rows fit, so two children are expected in item order, A then B.
        assertEquals(2, rv.getChildCount());
        assertEquals("A", ((TextView) rv.getChildAt(0)).getText().toString());
        assertEquals("B", ((TextView) rv.getChildAt(1)).getText().toString());
    }

    @Test
    public void missingBodyGivesNullRootWithAnEventSinkSet() throws Exception {
        // The builder's animator callback is set to a dynamic proxy whose handler returns null for
        // every call.
        builder.animator = (WidgetCallback) Proxy.newProxyInstance(WidgetCallback.class.getClassLoader(),
                new Class<?>[]{WidgetCallback.class}, (proxy, method, args) -> null);
        // A template without body is expected to build to null, and so is an empty template passed
        // to parseAndBuild.
        assertNull(build("{\"sub_templates\":{}}", "{}"));
        assertNull(builder.parseAndBuild(new JSONObject("{}")));
    }

    @Test
    public void customComponentReferencedTwiceGetsItsInjectedChildOnce() throws Exception {
        // The body refers to sub-template c twice. c is a CustomComponent whose targetId t names
        // an entry in the third JSON object, and that entry holds a Text template as a JSON
        // string.
        TemplateParser parser = new TemplateParser(new JSONObject("{\"body\":{\"type\":\"Template\",\"children\":"
                + "[{\"id\":\"c\"},{\"id\":\"c\"}]},\"sub_templates\":{\"c\":{\"type\":\"CustomComponent\","
                + "\"targetId\":\"t\",\"targetProps\":{\"text\":\"x\"}}}}"), new JSONObject(),
                new JSONObject("{\"t\":\"{\\\"type\\\":\\\"Text\\\"}\"}"));
        List<TemplateParser.TemplateNode> customs = parser.parseBody().getChildren();
        // Each reference is expected to become a node of its own.
        assertEquals(2, customs.size());
        for (TemplateParser.TemplateNode custom : customs) {
            // Each node must get exactly one injected child; the second reference may not add
            // another child to either node.
            assertEquals(1, custom.getChildren().size());
        }
    }

    @Test
    public void drawableTextKeepsEachStatesOwnBackgroundKind() {
        // Normal background is a gradient and the pressed one is a plain color.
        DrawableTextView gradientNormal = new DrawableTextView(context);
        gradientNormal.setAttribute("backgroundColor", "linear-gradient(90deg, #ff0000, #0000ff)");
        gradientNormal.setAttribute("highlightBackgroundColor", "#00ff00");
        gradientNormal.applyPressedState();
        // When pressed, the background is expected to be a GradientDrawable with one color, the
        // highlight #00ff00 with full alpha.
        assertEquals(0xFF00FF00, ((GradientDrawable) gradientNormal.getView().getBackground()).getColor().getDefaultColor());
        gradientNormal.applyNormalState();
        // Back to normal, the background must again be a two-color gradient, so switching states
        // does not lose the gradient.
        assertEquals(2, ((GradientDrawable) gradientNormal.getView().getBackground()).getColors().length);

        // The reverse case: a plain normal color and a gradient for the pressed state.
        DrawableTextView plainNormal = new DrawableTextView(context);
        plainNormal.setAttribute("backgroundColor", "#ff0000");
        plainNormal.setAttribute("highlightBackgroundColor", "linear-gradient(90deg, #00ff00, #0000ff)");
        plainNormal.applyPressedState();
        assertEquals(2, ((GradientDrawable) plainNormal.getView().getBackground()).getColors().length);
        plainNormal.applyNormalState();
        // Back to normal, the background must be the plain fill #ff0000 with full alpha, not the
        // pressed gradient.
        assertEquals(0xFFFF0000, ((GradientDrawable) plainNormal.getView().getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void firstVisibleFocusDetachesTheHolderItLeaves() {
        // A real activity hosts the RecyclerView, so it is attached and laid out when the looper
        // is idled.
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // Adapter with twenty fixed 100 px rows; onBindViewHolder does nothing, and each Row
        // holder records its own attach and detach calls.
        rv.setAdapter(new RecyclerView.Adapter<Row>() {
            @Override
            public Row onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(activity);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new Row(view);
            }

            @Override
            public void onBindViewHolder(Row row, int position) {
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        activity.setContentView(rv);
        shadowOf(Looper.getMainLooper()).idle();
        CenterItemFinder finder = new CenterItemFinder();
        // The finder's focusMode is set to its focusPosition constant before any search.
        finder.focusMode = CenterItemFinder.focusPosition;
        // At rest, position 0 is expected, and its holder is attached.
        assertEquals(0, finder.findCenterItem(rv));
        rv.scrollBy(0, 150);
        shadowOf(Looper.getMainLooper()).idle();
        // After the 150 px scroll over 100 px rows, the finder is expected to return position 2.
        assertEquals(2, finder.findCenterItem(rv));
        // Moving focus from 0 to 2 must detach holder 0 before attaching holder 2, with no other
        // calls in between.
        assertEquals(Arrays.asList("attached 0", "detached 0", "attached 2"), actions);
    }

    /**
     * Holder that records each attach and detach call, with its adapter position, into the shared
     * actions list.
     */
    private class Row extends RecyclerView.ViewHolder implements RecyclerAdapter.ItemHolderCallback {
        Row(View view) {
            super(view);
        }

        @Override
        public void onAttached() {
            actions.add("attached " + getAdapterPosition());
        }

        @Override
        public void onDetached() {
            actions.add("detached " + getAdapterPosition());
        }

        @Override
        public View getItemView() {
            return itemView;
        }
    }
}
