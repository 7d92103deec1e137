/*
 * Division node. It evaluates the left side and then the right, returns null when either is null,
 * and otherwise casts both to Number for Division.apply. A non-numeric operand throws
 * ClassCastException.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperatorType;

import java.util.Map;

import org.json.JSONObject;

import app.expr.calc.Division;

public class DivideNode extends BinaryNode {
    public DivideNode() {
        super(OperatorType.DIVISION);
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

        Number leftNumber = (Number) leftValue;
        Number rightNumber = (Number) rightValue;

        return Division.apply(leftNumber, rightNumber);
}
}
