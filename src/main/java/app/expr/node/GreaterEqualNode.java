/*
 * Evaluates >= through LessThanOperator and inverts its result; a null operand on either side
 * gives null instead of a Boolean.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperatorType;

import java.util.Map;

import org.json.JSONObject;

import operator.LessThanOperator;

public class GreaterEqualNode extends BinaryNode {
    public GreaterEqualNode() {
        super(OperatorType.GT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> jsons) {
        Object leftValue = left.evaluate(jsons);
        // A null left operand returns before the right side is evaluated at all.
        if (leftValue == null) {
            return null;
        }
        Object rightValue = right.evaluate(jsons);
        if (rightValue == null) {
            return null;
        }
        // 大于等于即不小于
        return !(Boolean) LessThanOperator.lessThan(leftValue, (Number) rightValue);
    }
}
