/*
 * Evaluates the plus operator. The left side is evaluated before the right, and a null from either
 * side makes the result null. A String on either side makes the result a concatenation; otherwise
 * both values are cast to Number and passed to Addition.apply.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperatorType;

import java.util.Map;

import org.json.JSONObject;

import app.expr.calc.Addition;

public class AddNode extends  BinaryNode{
  /**
   * Each thread gets its own builder, so concurrent evaluations never share a buffer and
   * concatenation does not allocate a new builder every time.
   */
  public static final ThreadLocal<StringBuilder> builders = new ThreadLocal<StringBuilder>() {
    protected StringBuilder newBuilder() {
      return new StringBuilder();
    }

    @Override
    protected StringBuilder initialValue() {
      return newBuilder();
    }
  };

  public AddNode() {
    super(OperatorType.PLUS);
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

    // One String side is enough to concatenate, e.g. "a" + 1 gives "a1" and 2 + "b" gives "2b";
    // the other value is appended in its toString form.
    if (leftValue instanceof String || rightValue instanceof String) {
      StringBuilder builder = builders.get();
      builder.append(leftValue);
      builder.append(rightValue);
      Object result = builder.toString();
      // The builder is cleared after the result is taken so that the next concatenation on this
      // thread starts from empty.
      builder.setLength(0);
      return result;
    }

    // Any operand that is neither a String nor a Number, such as a Boolean, throws
    // ClassCastException here.
    Number leftNumber = (Number) leftValue;
    Number rightNumber = (Number) rightValue;

    return Addition.apply(leftNumber, rightNumber);
  }

}
