/*
 * Turns a flat list of operand and operator tokens into one evaluable tree. parse first rejects
 * punctuation tokens. It then folds binary operators level by level in reducePrecedence and joins
 * condition ? a : b triples in resolveTernary. It also supplies isTruthy, the truth rule used by
 * AndNode and OrNode.
 */
package app.expr.parse;

import com.bytedance.adsdk.d.d.p.OperatorType;
import com.bytedance.adsdk.d.d.p.Punctuation;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import app.expr.core.ExpressionNode;
import app.expr.core.TernaryExpression;

import app.expr.node.AddNode;
import app.expr.node.AndNode;
import app.expr.node.BinaryNode;
import app.expr.node.DivideNode;
import app.expr.node.EqualNode;
import app.expr.node.GreaterEqualNode;
import app.expr.node.GreaterNode;
import app.expr.node.LessEqualNode;
import app.expr.node.LessNode;
import app.expr.node.ModNode;
import app.expr.node.MultiplyNode;
import app.expr.node.NotEqualNode;
import app.expr.node.OrNode;
import app.expr.node.SubtractNode;
import app.expr.node.TernaryNode;

/**
 *
 * @description 支持 "-+/*%><>=<===!=&&||?:" 运算符
 */
public class ExpressionParser {

    /**
     * 按优先级从高到低（5 到 1）依次把相邻的 左操作数、运算符、右操作数 合并为二元表达式节点
     *
     * @param nodes 表达式节点
     * @param parseSource 解析的表达式
     * @param parsePosition 当前处理到的位置
     * @return 化简后的节点列表
     */
    public static Deque<ExpressionNode> reducePrecedence(List<ExpressionNode> nodes,
                                         String parseSource, int parsePosition) {
        // The input list is copied, so the caller's list is not modified.
        Deque<ExpressionNode> result = new LinkedList<>(nodes);

        // Each pass folds only the operators of one priority, so higher-priority operators become
        // subtrees before lower ones are seen. Operators whose priority falls outside 1 to 5 pass
        // through untouched.
        for (int prio = 5; prio > 0; prio--) {
            LinkedList<ExpressionNode> tmp = new LinkedList<>();
            for (ExpressionNode node : result) {
                // The fold fires when the incoming node follows an operator of the current
                // priority. Folding left to right makes operators of equal priority
                // left-associative: a-b-c becomes (a-b)-c.
                if (!tmp.isEmpty() && OperatorType.isOperator(tmp.peekLast().getType()) && ((OperatorType) tmp.peekLast()
                        .getType()).priority() == prio) {
                    ExpressionNode op = tmp.pollLast();
                    ExpressionNode leftNode = tmp.pollLast();
                    // Two operators in a row, e.g. a * - b, throw with the source text up to
                    // parsePosition as the message.
                    if ((OperatorType.isOperator(leftNode.getType()))|| (OperatorType.isOperator(node.getType()))) {
                        throw new IllegalArgumentException(parseSource.substring(0, parsePosition));
                    }

                    node = createBinaryNode(leftNode, op, node);
                }
                tmp.addLast(node);
            }

            // The folded list becomes the input of the next, lower priority pass.
            result = tmp;
        }

        return result;
    }

    /**
     * 把 条件 ? 真值 : 假值 合并为三元表达式节点
     *
     * @param nodeList 化简后的节点列表
     * @return 合并后的节点列表
     */
    public static Deque<ExpressionNode> resolveTernary(Deque<ExpressionNode> nodeList) {
        // Tokens are scanned left to right, and a triple is built as soon as the node after a ":"
        // arrives. For example, a?b:c?d:e becomes (a?b:c)?d:e, while a?b?c:d:e nests the inner
        // conditional in the true branch.
        LinkedList<ExpressionNode> result = new LinkedList<>();
        for (ExpressionNode node : nodeList) {
            if (!result.isEmpty() && result.peekLast().getType() == OperatorType.COLON) {
                result.pollLast();
                ExpressionNode tNode = result.pollLast();
                // A ":" that is not preceded by a value and a "?" throws IllegalStateException.
                if (result.pollLast().getType() != OperatorType.QUESTION) {
                    throw new IllegalStateException();
                }
                ExpressionNode cNode = result.pollLast();
                TernaryExpression ternaryNode = new TernaryNode();
                ternaryNode.setCondition(cNode);
                ternaryNode.setTrueBranch(tNode);
                ternaryNode.setFalseBranch(node);

                result.addLast(ternaryNode);
            } else {
                result.addLast(node);
            }
        }

        return result;
    }


    /**
     *
     * @param tokens 表达式节点
     * @param parseSource 解析的表达式
     * @param parsePosition 当前处理到的位置
     * @return 可以计算的语法树
     */
    public static ExpressionNode parse(List<ExpressionNode> tokens, String parseSource,
            int parsePosition) {
        // Punctuation is rejected before any folding, so the error message covers the source up to
        // parsePosition.
        checkTokens(tokens, parseSource, parsePosition);

        Deque<ExpressionNode> result = reducePrecedence(tokens, parseSource, parsePosition);
        result = resolveTernary(result);

        // More than one node left, e.g. the operands a b with no operator between them, or an
        // empty token list, throws IllegalStateException.
        if (result.size() != 1) {
            throw new IllegalStateException();
        }

        return result.getFirst();
    }

    /**
     * 根据运算符创建二元表达式节点
     */
    public static ExpressionNode createBinaryNode(ExpressionNode leftNode, ExpressionNode op, ExpressionNode rightNode) {
        BinaryNode result;

        // Any operator without a case here, such as "?" or ":", throws
        // UnsupportedOperationException naming the operator.
        switch ((OperatorType) op.getType()) {
            case MINUS:
                result = new SubtractNode();
                break;
            case PLUS:
                result = new AddNode();
                break;
            case DIVISION:
                result = new DivideNode();
                break;
            case MULTI:
                result = new MultiplyNode();
                break;
            case MOD:
                result = new ModNode();
                break;

            case EQ:
                result = new EqualNode();
                break;
            case NOT_EQ:
                result = new NotEqualNode();
                break;
            case GT:
                result = new GreaterNode();
                break;
            case LT:
                result = new LessNode();
                break;
            case GT_EQ:
                result = new GreaterEqualNode();
                break;
            case LT_EQ:
                result = new LessEqualNode();
                break;

            case DOUBLE_AMP:
                result = new AndNode();
                break;

            case DOUBLE_BAR:
                result = new OrNode();
                break;
            default: {
                throw new UnsupportedOperationException(op.getType().toString());
            }
        }

        // The children are set after construction because every node is created empty apart from
        // its operator.
        result.setLeft(leftNode);
        result.setRight(rightNode);

        return result;
    }

    /**
     * 检查token是否支持
     */
    public static void checkTokens(List<ExpressionNode> tokens, String parseSource,
            int parsePosition) {
        for (ExpressionNode node : tokens) {
            // Any punctuation token anywhere in the list fails the whole parse.
            if (Punctuation.isPunctuation(node.getType())) {
                throw new IllegalArgumentException(parseSource.substring(0, parsePosition));
            }
        }
    }

    /**
     *
     * null、false 和负数为假，其余为真
     */
    public static boolean isTruthy(Object o) {
        if (o == null) {
            return false;
        }

        if (o instanceof Boolean) {
            boolean value = (boolean) o;
            return value;
        }

        if (o instanceof Number) {
            // Numbers are compared as float, so 0 and NaN are truthy and -0.5 is falsy. Any
            // non-null String is truthy, including the empty string.
            float value = ((Number)o).floatValue();
            return !(value < 0);
        }

        return true;
    }
}
