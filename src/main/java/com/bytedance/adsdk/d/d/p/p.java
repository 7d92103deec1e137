package com.bytedance.adsdk.d.d.p;

import app.expr.type.NodeType;

/**
 * Punctuation tokens; they only mark groups and arguments while tokenizing.
 */
public enum p implements NodeType {
    COMMA(","), LEFT_PAREN("(");

    private final String symbol;

    p(String symbol) {
        this.symbol = symbol;
    }

    public String dq() {
        return symbol;
    }

    /**
     * Whether the type is punctuation, which must not reach the syntax tree.
     */
    public static boolean dq(NodeType type) {
        return type instanceof p;
    }
}
