package com.bytedance.adsdk.d.dq;

/**
 * Thrown when an expression cannot be compiled.
 */
public class ExpressionParseException extends RuntimeException {
    /**
     * The message keeps the whole expression text; the cause carries the actual failure.
     */
    public ExpressionParseException(String expression, Throwable cause) {
        super("Expression parse failed: " + expression, cause);
    }
}
