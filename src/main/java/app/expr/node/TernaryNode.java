/*
 * Conditional node built by the parser from condition ? trueBranch : falseBranch. The three
 * setters must all be called before the node is rendered or evaluated. Evaluation computes the
 * condition first and then only the branch it selects.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperandType;

import java.util.Map;

import org.json.JSONObject;

import app.expr.core.ExpressionNode;
import app.expr.core.TernaryExpression;
import app.expr.type.NodeType;

public class TernaryNode implements TernaryExpression{
  public ExpressionNode condition;
  public ExpressionNode trueBranch;
  public ExpressionNode falseBranch;

  @Override
  public void setTrueBranch(ExpressionNode trueNode) {
    this.trueBranch = trueNode;
  }

  @Override
  public void setFalseBranch(ExpressionNode falseNode) {
    this.falseBranch = falseNode;
  }

  @Override
  public void setCondition(ExpressionNode conditionNode) {
    this.condition = conditionNode;
  }

  @Override
  public String getExpression() {
    // Rendering adds no spaces or parentheses, e.g. a>1?x:y.
    return this.condition.getExpression() + "?" + trueBranch.getExpression() + ":" + falseBranch.getExpression();
  }

  @Override
  public Object evaluate(Map<String, JSONObject> jsons) {
    Object condVal = condition.evaluate(jsons);
    // A null condition yields null, and neither branch is evaluated.
    if (condVal == null) {
      return null;
    }

    // The condition must be a Boolean; a Number or String throws ClassCastException. isTruthy is
    // not used here. For example, true?1:2 evaluates only the 1.
    ExpressionNode branch = (boolean) condVal ? this.trueBranch : this.falseBranch;
    return branch.evaluate(jsons);
  }

  @Override
  public NodeType getType() {
    return OperandType.OPERATOR_RESULT;
  }

  @Override
  public String toString() {
    return this.getExpression();
  }

}
