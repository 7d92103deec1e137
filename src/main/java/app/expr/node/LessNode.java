/*
 * Less-than node. It evaluates the left side and then the right, and returns null if either is
 * null. Otherwise it casts the right side to Number and passes both values to
 * LessThanOperator.lessThan.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperatorType;

import java.util.Map;

import org.json.JSONObject;

import operator.LessThanOperator;

public class LessNode extends BinaryNode {
    public LessNode() {
        super(OperatorType.LT);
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

        Number rightNumber = (Number) rightValue;
        return LessThanOperator.lessThan(leftValue, rightNumber);
    }
}
