/*
 * Evaluates == by running both operand nodes, left then right, and comparing the two values with
 * isEqual, which NotEqualNode reuses.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperatorType;

import java.util.Map;

import org.json.JSONObject;

public class EqualNode extends BinaryNode {
    public EqualNode() {
        super(OperatorType.EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> jsons) {
        return isEqual(left.evaluate(jsons), right.evaluate(jsons));
    }

    /**
     * Numbers compare by value (2 == 2.0); anything else with equals, and null equals only null.
     */
    public static boolean isEqual(Object leftValue, Object rightValue) {
        if (leftValue instanceof Number && rightValue instanceof Number) {
            // Both sides are widened to double, so Integer 2 and Double 2.0 match, and so do Long
            // 2 and Integer 2, which equals would reject.
            return ((Number) leftValue).doubleValue() == ((Number) rightValue).doubleValue();
        }
        return leftValue == null ? rightValue == null : leftValue.equals(rightValue);
    }
}
