package com.bytedance.adsdk.d.d.p;

import app.expr.type.NodeType;

/**
 * Operators with their symbol and priority; the parser folds priorities 5 to 1, then ? and :.
 */
public enum OperatorType implements NodeType {
    /**
     * Higher folds first: with * at 5 and + at 4, 1 + 2 * 3 folds to 1 + 6 = 7.
     */
    MINUS("-", 4), PLUS("+", 4), DIVISION("/", 5), MULTI("*", 5), MOD("%", 5),
    EQ("==", 3), NOT_EQ("!=", 3), GT(">", 3), LT("<", 3), GT_EQ(">=", 3), LT_EQ("<=", 3),
    /**
     * ? and : share priority 0, below ||, so in a || b ? c : d the test is a || b.
     */
    DOUBLE_AMP("&&", 2), DOUBLE_BAR("||", 1), QUESTION("?", 0), COLON(":", 0);

    private final String symbol;
    private final int priority;

    OperatorType(String symbol, int priority) {
        this.symbol = symbol;
        this.priority = priority;
    }

    /**
     * The operator's symbol.
     */
    public String symbol() {
        return symbol;
    }

    /**
     * The operator's priority, higher binds tighter.
     */
    public int priority() {
        return priority;
    }

    /**
     * Whether the type is an operator.
     */
    public static boolean isOperator(NodeType type) {
        return type instanceof OperatorType;
    }

    /**
     * The operator with this symbol, or null.
     */
    public static OperatorType forSymbol(String symbol) {
        // Exact match only: "=" or " ==" gives null, and "<" and "<=" are separate entries.
        for (OperatorType operator : values()) {
            if (operator.symbol.equals(symbol)) {
                return operator;
            }
        }
        return null;
    }
}
