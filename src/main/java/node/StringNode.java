/*
 * Expression-tree leaf for a text constant; evaluation ignores the JSON map and returns the stored
 * text.
 */
package node;

import com.bytedance.adsdk.d.d.p.OperandType;

import java.util.Map;

import org.json.JSONObject;

import app.expr.core.ExpressionNode;
import app.expr.type.NodeType;

/**
 * A quoted text constant, such as 'big'.
 */
public class StringNode implements ExpressionNode {
    public final String value;

    public StringNode(String value) {
        this.value = value;
    }

    @Override
    public String getExpression() {
        // Rebuilds the quoted source form: the value big gives 'big', which toString also returns.
        return "'" + value + "'";
    }

    @Override
    public Object evaluate(Map<String, JSONObject> jsons) {
        return value;
    }

    @Override
    public NodeType getType() {
        return OperandType.CONSTANT;
    }

    @Override
    public String toString() {
        return this.getExpression();
    }
}
