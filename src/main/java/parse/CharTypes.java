/*
 * Static character predicates for tokenizing expressions.
 */
package parse;

/**
 * Character classes used by the expression tokenizers.
 */
public class CharTypes {
    public static boolean isLetter(char c) {
        return Character.isLetter(c);
    }

    public static boolean isDigit(char c) {
        // Only ASCII 0-9, unlike isLetter and isWhitespace, which accept any Unicode letter or
        // space.
        return c >= '0' && c <= '9';
    }

    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c);
    }

    public static boolean isOperator(char c) {
        return "+-*/%<>=!&|?:".indexOf(c) >= 0;
    }
}
