package com.bytedance.adsdk.d.dq;

/**
 * Thrown when an expression cannot be compiled.
 */
public class d extends RuntimeException {
    public d(String expression, Throwable cause) {
        super("Expression parse failed: " + expression, cause);
    }
}
