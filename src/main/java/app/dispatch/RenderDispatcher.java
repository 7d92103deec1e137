/*
 * Wraps another ActionHandler and decides per event whether to forward it at once or to send an
 * asynchronous request first. onUGenEvent forwards straight to the delegate unless
 * shouldDispatchAsync holds. In that case dispatchAsync stores the event in the one AsyncHolder
 * the dispatcher keeps, then sends a request built from the event's "type" and the extras.
 * onResult rebuilds the holder's data from the response, adding optional previous and next nodes,
 * and hands the holder back to the response; the holder's dq() then forwards to the delegate.
 * Widget events skip all of this and go to the delegate directly.
 */
package app.dispatch;

import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.sdk.component.no.dq.dq_2;
import com.bytedance.sdk.component.no.ox.d;
import com.bytedance.sdk.component.no.ox.dq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.gestures.Trigger;

import app.widget.NodeData;
import app.widget.ActionHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class RenderDispatcher implements ActionHandler {
    public ActionHandler delegate;
    /**
     * Created lazily by getHolder; volatile so that the double-checked locking there sees a fully
     * built holder.
     */
    public volatile AsyncHolder holder;
    /**
     * When true, onResult drops responses, so the delegate never hears about them.
     */
    public boolean cancelled = false;

    public String type;
    public JSONObject extras;
    public boolean enabled = true;

    /**
     * Carries one pending event's data, listener and callback from dispatchAsync until the
     * response calls dq(), which forwards them unchanged to the delegate.
     */
    public class AsyncHolder implements com.bytedance.sdk.component.no.p.d {
        public Callback listener;
        public NodeData data;
        public Marker callback;

        public void setListener(Callback listener) {
            this.listener = listener;
        }

        public void setCallback(Marker callback) {
            this.callback = callback;
        }

        public void setData(NodeData data) {
            this.data = data;
        }

        @Override
        public void dq() {
            dispatchTo(data, listener, callback);
        }
    }

    public RenderDispatcher(ActionHandler delegate) {
        this.delegate = delegate;
    }

    public final AsyncHolder getHolder() {
        if (holder != null) {
            return holder;
        }
        // Locks on the class object, so all dispatcher instances share this lock, but each one
        // still gets its own holder.
        synchronized (AsyncHolder.class) {
            if (holder != null) {
                return holder;
            }
            holder = new AsyncHolder();
        }
        return holder;
    }
    public final void dispatchTo(NodeData data,
                            Callback listener,
                            Marker callback) {
        // Reads the delegate once into a local, so the null check and the call use the same
        // reference.
        ActionHandler l = delegate;
        if (l == null) {
            return;
        }
        l.onUGenEvent(data, listener, callback);
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Returns original unchanged when either argument is null or original has no widget. Otherwise
     * it returns a new node whose event JSON comes from result.mn(). That node's prev and next
     * come from the first entries of the two lists the renderer returns for the same info and
     * widget data.
     */
    public NodeData buildResult(NodeData original, dq_2 result) {
        if (original == null || result == null) {
            return original;
        }

        NodeData payload = new NodeData();
        Component component = original.getWidget();
        if (component == null) {
            return original;
        }

        // Only the event type is copied from the original; the event JSON is rebuilt from the
        // response.
        payload.setEventType(original.getEventType());

        dq dqInfo = result.mn();
        JSONObject json = buildJson(component, payload, dqInfo);
        com.bytedance.sdk.component.no.ox.ox rhiRenderer = d.INSTANCE.dq(result.p());
        List<dq> before = rhiRenderer.dq(dqInfo, component.getData(), new HashMap());
        payload.setEvent(json);

        if (!before.isEmpty()) {
            dq b = before.get(0);
            // A null first entry returns at once, so the after list is never looked at and no next
            // node is set.
            if (b == null) {
                return payload;
            }

            NodeData first = new NodeData();
            JSONObject beforeJson = buildJson(component, first, b);
            first.setEvent(beforeJson);
            first.setWidget(component);

            payload.setPrev(first);
        }

        List<dq> after = rhiRenderer.d(dqInfo, component.getData(), new HashMap());
        if (!after.isEmpty()) {
            dq b = after.get(0);
            if (b == null) {
                return payload;
            }

            NodeData second = new NodeData();
            JSONObject afterJson = buildJson(component, second, b);
            second.setEvent(afterJson);
            second.setWidget(component);

            payload.setNext(second);
        }

        return payload;
    }

    /**
     * Flattens info into JSON: "type" comes from info.dq(), then every attribute follows, so an
     * attribute named "type" overwrites it. Null info gives an empty object and leaves data's
     * widget unset; a JSONException also gives an empty object.
     */
    public final JSONObject buildJson(Component component,
                                 NodeData data, dq info) {
        try {
            JSONObject result = new JSONObject();
            if (info == null) {
                return result;
            }

            Map<String, String> attributes = info.ox();
            String type = info.dq();
            data.setWidget(component);
            result.put("type", type);

            if (attributes == null || attributes.isEmpty()) {
                return result;
            }
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                result.put(entry.getKey(), entry.getValue());
            }
            return result;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * type is compared as a string, not a number: "3", "4" or "30" pass, while "10" or "2" fail
     * because "1" and "2" sort before "3". extras must also be non-null.
     */
    public boolean shouldDispatchAsync() {
        if (!enabled) {
            return false;
        }
        return type != null
                && "3".compareTo(type) <= 0
                && extras != null;
    }

    public final void onResult(dq_2 result) {
        if (cancelled) {
            return;
        }
        AsyncHolder th = getHolder();
        // th.data still holds the event stored by dispatchAsync, so the response is merged onto
        // that event.
        th.setData(buildResult(th.data, result));
        // Hands the holder to the response; the holder's dq() is what finally forwards to the
        // delegate.
        result.dq(th);
    }

    public final void dispatchAsync(NodeData data,
                               Callback listener,
                               Marker callback) {
        // Every call shares this holder, so each dispatch overwrites the previous pending event's
        // data, listener and callback.
        if (holder == null) {
            holder = getHolder();
        }
        holder.setData(data);
        holder.setListener(listener);
        holder.setCallback(callback);

        JSONObject json = data.getEvent();
        // A null event JSON stops here after the holder is already filled, so no request is sent
        // and the delegate is not called.
        if (json == null) {
            return;
        }
        String type = json.optString("type");
        com.bytedance.sdk.component.no.dq.d.dq request =
                new com.bytedance.sdk.component.no.dq.d.dq(type)
                        .d(extras);
        // Registers the response callback that routes into onResult.
        request.dq(new com.bytedance.sdk.component.no.p.ox() {
            @Override
            public void dq(dq_2 response) {
                RenderDispatcher.this.onResult(response);
            }
        }).dq().dq();
    }

    @Override
    public void onWidgetEvent(Component component, String trigger,
                   Trigger.Action action) {
        ActionHandler l = delegate;
        if (l == null) {
            return;
        }
        l.onWidgetEvent(component, trigger, action);
    }

    @Override
    public void onUGenEvent(NodeData data,
                   Callback listener,
                   Marker callback) {
        // The async path returns here; the delegate is reached later only through the holder's
        // dq().
        if (shouldDispatchAsync()) {
            dispatchAsync(data, listener, callback);
            return;
        }
        dispatchTo(data, listener, callback);
    }
}
