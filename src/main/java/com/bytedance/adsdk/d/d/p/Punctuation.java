package com.bytedance.adsdk.d.d.p;

import app.expr.type.NodeType;

/**
 * Punctuation tokens; they only mark groups and arguments while tokenizing.
 */
public enum Punctuation implements NodeType {
    COMMA(","), LEFT_PAREN("(");

    private final String symbol;

    Punctuation(String symbol) {
        this.symbol = symbol;
    }

    public String symbol() {
        return symbol;
    }

    /**
     * Whether the type is punctuation, which must not reach the syntax tree.
     */
    public static boolean isPunctuation(NodeType type) {
        // Checked by type, so an operator sharing a symbol never counts as punctuation.
        return type instanceof Punctuation;
    }
}
