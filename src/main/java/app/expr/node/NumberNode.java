/*
 * Numeric literal node that parses its text once, in the constructor, into the narrowest of
 * Integer, Long, Float or Double, and returns that value on every evaluation.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperandType;

import java.util.Map;

import org.json.JSONObject;

import app.expr.core.ExpressionNode;
import app.expr.type.NodeType;

public class NumberNode implements ExpressionNode {
  public Number value;

  public NumberNode(String value) {
    // Text without a dot becomes an Integer, e.g. "42". Text outside the int range, e.g.
    // "3000000000", makes Integer.valueOf throw, and Long is used instead.
    if (value.indexOf('.') < 0) {
      try {
        this.value = Integer.valueOf(value);
      } catch (NumberFormatException e) {
        this.value = Long.valueOf(value);
      }
    } else {
      // Text with a dot becomes a Float unless that overflows to infinity, e.g. "1.0e39", in which
      // case it is parsed as a Double.
      this.value = Float.valueOf(value);
      if (Float.isInfinite(this.value.floatValue())) {
        this.value = Double.valueOf(value);
      }
    }
  }

  @Override
  public String getExpression() {
    return value.toString();
  }

  @Override
  public Object evaluate(Map<String, JSONObject> jsons) {
      return value;
  }

  @Override
  public NodeType getType() {
    return OperandType.NUMBER;
  }

  @Override
  public String toString() {
    return this.getExpression();
  }
}
