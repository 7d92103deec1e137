/*
 * Stands for an operator token in the flat token list before it is folded into a tree. getType
 * returns the operator itself, which is what the parser's operator checks test. evaluate throws
 * because only folded nodes can be evaluated.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperatorType;

import java.util.Map;

import org.json.JSONObject;

import app.expr.core.ExpressionNode;
import app.expr.type.NodeType;

public class OperatorTokenNode implements ExpressionNode {
    /**
     * The field is final, so the operator cannot change after construction.
     */
    public final OperatorType token;

    public OperatorTokenNode(OperatorType token) {
        this.token = token;
    }

    @Override
    public String getExpression() {
        return token.symbol();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> jsons) {
        throw new UnsupportedOperationException();
    }

    @Override
    public NodeType getType() {
        return token;
    }

    @Override
    public String toString() {
        return this.getExpression();
    }
}
