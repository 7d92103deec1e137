/*
 * Less-or-equal node. It returns null when either side is null; otherwise it negates
 * GreaterThanOperator.greaterThan, with the right side cast to Number.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperatorType;

import java.util.Map;

import org.json.JSONObject;

import operator.GreaterThanOperator;

public class LessEqualNode extends BinaryNode {
    public LessEqualNode() {
        super(OperatorType.LT_EQ);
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

        // 小于等于即不大于
        Boolean result = (Boolean) GreaterThanOperator.greaterThan(leftValue, rightNumber);

        // Unboxing requires greaterThan to return a non-null Boolean. For example, 3 <= 5 becomes
        // !false, which is true.
        return !result;
    }
}
