/*
 * Stands for a punctuation token in the token list. getType returns the Punctuation value, which
 * ExpressionParser.checkTokens rejects before parsing. evaluate throws because such a token never
 * becomes part of an evaluable tree.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.Punctuation;

import java.util.Map;

import org.json.JSONObject;

import app.expr.core.ExpressionNode;
import app.expr.type.NodeType;

public class TokenTypeNode implements ExpressionNode {
    public Punctuation type;

    public TokenTypeNode(Punctuation type) {
        this.type = type;
    }

    @Override
    public String getExpression() {
        return type.symbol();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> jsons) {
      throw new UnsupportedOperationException();
    }

    @Override
    public NodeType getType() {
        return type;
    }

    @Override
    public String toString() {
        return this.getExpression();
    }
}
