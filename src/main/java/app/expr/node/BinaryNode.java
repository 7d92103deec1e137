/*
 * Shared base for the two-operand nodes. It holds the operator and the left and right children;
 * the parser builds a node with its operator and then fills in the children through setLeft and
 * setRight. Subclasses supply only evaluate.
 */
package app.expr.node;

import com.bytedance.adsdk.d.d.p.OperandType;
import com.bytedance.adsdk.d.d.p.OperatorType;

import app.expr.core.ExpressionNode;
import app.expr.type.NodeType;

public abstract class BinaryNode implements  ExpressionNode{
    public ExpressionNode left;
    public ExpressionNode right;
    public OperatorType operator;

    public BinaryNode(OperatorType operator) {
        this.operator = operator;
    }

    public void setRight(ExpressionNode right) {
        this.right = right;
    }

    public void setLeft(ExpressionNode left) {
        this.left = left;
    }

    @Override
    public String getExpression() {
        // Both children must be set first or this throws NullPointerException. The parts are
        // joined with no spaces or parentheses, e.g. x+1.
        return left.getExpression() + operator.symbol() + right.getExpression();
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
