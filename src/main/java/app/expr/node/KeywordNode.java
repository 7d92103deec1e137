/*
 * Constant node for the literals true, false and null. The literal is matched case-insensitively,
 * so TRUE and Null are accepted; any other text throws IllegalArgumentException from the
 * constructor.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperandType;

import java.util.Map;

import org.json.JSONObject;

import app.expr.core.ExpressionNode;
import app.expr.type.NodeType;

public class KeywordNode implements ExpressionNode{

  public final Object value;

  public KeywordNode(String str)   {
    if (str.equalsIgnoreCase("true")) {
      value = Boolean.TRUE;
    } else if (str.equalsIgnoreCase("false")) {
      value = Boolean.FALSE;
    } else if (str.equalsIgnoreCase("null")) {
      value = null;
    } else {
      throw new IllegalArgumentException();
    }
  }

  @Override
  public String getExpression() {
    // Output is normalized: TRUE renders as true, and any spelling of null renders as NULL.
    return value != null ? value.toString() : "NULL";
  }

  @Override
  public Object evaluate(Map<String, JSONObject> jsons) {
    // The jsons map is ignored; the value is fixed when the node is built.
    return value;
  }

  @Override
  public NodeType getType() {
    return OperandType.CONSTANT;
  }

  @Override
  public String toString() {
    return "KeywordNode [keywordValue=" + value + "]";
  }
}
