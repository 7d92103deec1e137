package app.expr.core;

import java.util.Map;

import org.json.JSONObject;

import app.expr.type.NodeType;

/**
 * A token or syntax-tree node of an expression.
 */
public interface ExpressionNode {
    /**
     * The expression text the node stands for.
     */
    String getExpression();

    /**
     * Evaluates the node against the data, which is read under the key "default_key".
     */
    Object evaluate(Map<String, JSONObject> jsons);

    /**
     * The node's kind, used to tell operators, punctuation and operands apart.
     */
    NodeType getType();
}
