/*
 * A ternary syntax-tree node whose condition and two branch nodes are attached through setters.
 */
package app.expr.core;

/**
 * condition ? trueBranch : falseBranch
 */
public interface TernaryExpression extends ExpressionNode {
    void setCondition(ExpressionNode conditionNode);

    void setTrueBranch(ExpressionNode trueNode);

    void setFalseBranch(ExpressionNode falseNode);
}
