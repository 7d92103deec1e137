/*
 * Function call node holding a name and its argument nodes. It renders as name(arg,arg). At
 * evaluation it computes every argument, looks up the function by name in FunctionRegistry, and
 * calls it with the "default_key" JSON object and the argument values.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.CallType;

import java.util.Map;

import org.json.JSONObject;

import app.expr.core.ExpressionNode;
import app.expr.type.NodeType;
import app.template.functions.FunctionRegistry;
import method.MethodCall;

public class FunctionCallNode  implements ExpressionNode {
  public String name;
  public ExpressionNode[] args;
  public MethodCall function;

  public FunctionCallNode(String name) {
    this.name = name;
  }

  public void setArgs(ExpressionNode[] args) {
    this.args = args;
  }

  @Override
  public String getExpression() {
    StringBuilder builder = new StringBuilder();
    builder.append(name);
    builder.append("(");
    // Both a null and an empty argument array render as name().
    if (args != null && args.length > 0) {
      for (int i = 0; i < args.length; i++) {
        builder.append(args[i].getExpression());
        if (i < args.length - 1) builder.append(",");
      }
    }

    builder.append(")");
    return builder.toString();
  }

  @Override
  public Object evaluate(Map<String, JSONObject> jsons) {
    function = new MethodCall();
    function.setMethodName(name);

    // setArgs must run before evaluate, or args.length throws. A null argument node leaves a null
    // in the same slot of argArray, so positions are kept.
    Object[] argArray = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      if (args[i] != null) {
        argArray[i] = args[i].evaluate(jsons);
      }
    }

    function.setArgs(argArray);

    // The function receives the "default_key" entry of the map as its data, plus the evaluated
    // arguments in source order.
    return FunctionRegistry.getFunction(name).call(
            jsons.get("default_key"),
            argArray
    );
  }

  @Override
  public NodeType getType() {
    return CallType.METHOD;
  }

}
