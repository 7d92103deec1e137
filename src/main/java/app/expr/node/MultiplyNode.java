/*
 * Multiplication node. The left side is evaluated before the right, and a null from either side
 * yields null. Both values are then cast to Number and passed to Multiplication.apply; a
 * non-numeric operand throws ClassCastException.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperatorType;

import java.util.Map;

import org.json.JSONObject;

import app.expr.calc.Multiplication;

public class MultiplyNode extends BinaryNode {

    public MultiplyNode() {
        super(OperatorType.MULTI);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> jsons) {
        Object lftValue = left.evaluate(jsons);
        if (lftValue == null) {
            return null;
        }
        Object rightValue = right.evaluate(jsons);
        if (rightValue == null) {
            return null;
        }
        Number lftNumber = (Number) lftValue;
        Number rightNumber = (Number) rightValue;
        return Multiplication.apply(lftNumber, rightNumber);
    }
}
