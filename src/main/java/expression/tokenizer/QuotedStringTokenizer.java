/*
 * Reads a single-quoted literal into a StringNode without the quotes. No escapes are read, so the
 * first following quote ends the literal.
 */
package expression.tokenizer;

import com.bytedance.adsdk.d.dq.TokenizerException;

import java.util.Deque;

import node.StringNode;
import app.expr.core.ExpressionNode;
import matcher.TokenMatcher;

public class QuotedStringTokenizer extends TokenizerBase {

    @Override
    public int tokenize(String s, int offset, Deque<ExpressionNode> tokenStack, TokenMatcher nextTokenizer) {
        if ('\'' != charAt(offset, s)) {
            return nextTokenizer.match(s, offset, tokenStack);
        }
        int start = ++offset;
        for (int stringEnd = s.length(); offset < stringEnd && '\'' != charAt(offset, s); ) {
            offset++;
        }
        // If the loop reached the end of the input, charAt returns the end marker, so an
        // unterminated string such as "'abc" throws.
        if ('\'' != charAt(offset, s)) {
            throw new TokenizerException("String expression not surrounded by '", s.substring(start - 1));
        }
        String string = s.substring(start, offset);
        tokenStack.push(new StringNode(string));
        return ++offset;
    }

}
