/*
 * Kinds of operand a token or node can be, tagged NodeType.
 */
package com.bytedance.adsdk.d.d.p;

import app.expr.type.NodeType;

/**
 * Operand types.
 */
public enum OperandType implements NodeType {
    OPERATOR_RESULT, CONSTANT, NUMBER, VARIABLE
}
