package matcher;

import java.util.Deque;

import app.expr.core.ExpressionNode;

/**
 * 匹配器
 */
public interface TokenMatcher {
    /**
     * 匹配表达式 <br>
     * match expression to token
     *
     * @param expression 表达式
     * @param offset     偏移量
     * @param tokens     表达式内的token
     * @return 本轮match的最后一个token偏移量 <br>
     */
    int match(String expression, int offset, Deque<ExpressionNode> tokens);
}
