/*
 * Evaluates != as the negation of EqualNode.isEqual, so both operands are always evaluated and 2
 * != 2.0 is false.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperatorType;

import java.util.Map;

import org.json.JSONObject;

public class NotEqualNode extends BinaryNode {
    public NotEqualNode() {
        super(OperatorType.NOT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> jsons) {
        return !EqualNode.isEqual(left.evaluate(jsons), right.evaluate(jsons));
    }
}
