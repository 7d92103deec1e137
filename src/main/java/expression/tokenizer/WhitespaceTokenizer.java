/*
 * Skips any run of whitespace and passes the advanced offset to the next matcher without pushing a
 * token.
 */
package expression.tokenizer;

import java.util.Deque;
import app.expr.core.ExpressionNode;
import matcher.TokenMatcher;

public class WhitespaceTokenizer extends TokenizerBase {

    @Override
    public int tokenize(String s, int offset, Deque<ExpressionNode> tokenStack, TokenMatcher nextTokenizer) {
        return nextTokenizer.match(s, skipWhitespace(offset, s), tokenStack);
    }
}
