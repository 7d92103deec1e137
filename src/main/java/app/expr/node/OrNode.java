/*
 * Logical OR node that always returns a Boolean by passing each side through
 * ExpressionParser.isTruthy, so a null side counts as false rather than giving null.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperatorType;

import java.util.Map;

import org.json.JSONObject;

import app.expr.parse.ExpressionParser;

public class OrNode extends BinaryNode{

    public OrNode() {
        super(OperatorType.DOUBLE_BAR);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> jsons) {
        // 右侧只在左侧为假时才求值
        return ExpressionParser.isTruthy(left.evaluate(jsons))
                || ExpressionParser.isTruthy(right.evaluate(jsons));
    }

    @Override
    public String toString() {
        return this.getExpression();
    }
}
