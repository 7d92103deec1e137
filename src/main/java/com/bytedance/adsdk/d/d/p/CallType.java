package com.bytedance.adsdk.d.d.p;

import app.expr.type.NodeType;

/**
 * Function call type.
 */
public enum CallType implements NodeType {
    /**
     * The only call kind, so a call node is always a method call.
     */
    METHOD
}
