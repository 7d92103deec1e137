/*
 * Node carrying a Component, an integer event type and a JSON event payload, with next and prev
 * links to other nodes. Each link setter changes only this node, so linking two nodes both ways
 * takes a setNext call on one and a setPrev call on the other.
 */
package app.widget;

import com.bytedance.adsdk.ugeno.core.Component;

import org.json.JSONObject;

public class NodeData {
    public Component widget;
    public int eventType;
    public JSONObject event;
    public NodeData next;
    public NodeData prev;

    public NodeData getNext() {
        return next;
    }

    public int getEventType() {
        return eventType;
    }

    public void setPrev(NodeData event) {
        prev = event;
    }

    public Component getWidget() {
        return widget;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setNext(NodeData event) {
        this.next = event;
    }

    public void setWidget(Component widget) {
        this.widget = widget;
    }

    public void setEvent(JSONObject event) {
        this.event = event;
    }

    public JSONObject getEvent(){
        return event;
    }

    @Override
    public String toString() {
        // The output leaves out next and prev, so printing one node never walks along the chain.
        return "UGenEvent{" +
                "mWidget=" + widget +
                ", mEventType=" + eventType +
                ", mEvent=" + event +
                '}';
    }
}
