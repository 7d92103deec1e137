/*
 * Logical AND node that always returns a Boolean by passing each side through
 * ExpressionParser.isTruthy, so a side that evaluates to null counts as false instead of
 * propagating null.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperatorType;

import java.util.Map;

import org.json.JSONObject;

import app.expr.parse.ExpressionParser;

public class AndNode extends BinaryNode {

    public AndNode() {
        super(OperatorType.DOUBLE_AMP);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> jsons) {
        // 右侧只在左侧为真时才求值
        return ExpressionParser.isTruthy(left.evaluate(jsons))
                && ExpressionParser.isTruthy(right.evaluate(jsons));
    }

    @Override
    public String toString() {
        return this.getExpression();
    }
}
