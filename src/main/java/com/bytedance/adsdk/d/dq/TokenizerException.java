package com.bytedance.adsdk.d.dq;

/**
 * Thrown by a tokenizer for malformed text; detail is the text in question.
 */
public class TokenizerException extends RuntimeException {
    /**
     * The message reads "message: detail", for example "bad token: 1..2".
     */
    public TokenizerException(String message, String detail) {
        super(message + ": " + detail);
    }
}
