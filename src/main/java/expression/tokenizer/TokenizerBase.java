/*
 * Base for the chain of tokenizers. Each tokenize call either consumes text at offset, pushes a
 * node and returns the new offset, or passes the same offset to nextTokenizer.
 */
package expression.tokenizer;

import java.util.Deque;

import parse.CharTypes;
import app.expr.core.ExpressionNode;
import matcher.TokenMatcher;

public abstract class TokenizerBase {

    public abstract int tokenize(String s, int offset, Deque<ExpressionNode> tokenStack, TokenMatcher nextTokenizer);

    public int skipWhitespace(int offset, String s) {
        while (CharTypes.isWhitespace(charAt(offset, s))) {
            offset++;
        }
        return offset;
    }

    public int getIdentifier(int offset, String s) {
        char c;
        while (CharTypes.isLetter(c = charAt(offset, s)) || CharTypes.isDigit(c)) {
            offset++;
        }
        return offset;
    }

    /**
     * Lets subclasses peek at offset + 1, or scan past the last character, without checking the
     * length first.
     */
    public char charAt(int offset, String s) {
        if (offset >= s.length()) {
            // Marker returned past the end of the input.
            return '\u001a';
        }
        return s.charAt(offset);
    }
}
