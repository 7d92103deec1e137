/*
 * Evaluates left - right with Subtraction's numeric promotion, giving null when either side is
 * null.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperatorType;

import java.util.Map;

import org.json.JSONObject;

import app.expr.calc.Subtraction;

public class SubtractNode extends BinaryNode {
    public SubtractNode() {
        super(OperatorType.MINUS);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> jsons) {
        Object leftValue = left.evaluate(jsons);
        if (leftValue == null) {
            return null;
        }
        Object rightValue = right.evaluate(jsons);
        if (rightValue == null) {
            return null;
        }
        // Integer 7 minus Double 1.5 gives Double 5.5; Integer 7 minus Integer 2 stays Integer 5.
        return Subtraction.apply((Number) leftValue, (Number) rightValue);
    }
}
