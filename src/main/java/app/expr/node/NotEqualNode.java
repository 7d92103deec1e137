package app.expr.node;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import org.json.JSONObject;

public class NotEqualNode extends BinaryNode {
    public NotEqualNode() {
        super(ox.NOT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> jsons) {
        return !EqualNode.isEqual(left.evaluate(jsons), right.evaluate(jsons));
    }
}
