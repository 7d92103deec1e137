/*
 * Remainder node. It evaluates both sides in order and returns null when either is null. Otherwise
 * it casts both to Number and returns Modulo.apply; a non-numeric operand throws
 * ClassCastException.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperatorType;

import java.util.Map;

import org.json.JSONObject;

import app.expr.calc.Modulo;

public class ModNode extends BinaryNode {
    public ModNode() {
        super(OperatorType.MOD);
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

        return Modulo.apply(leftNumber, rightNumber);
    }
}
