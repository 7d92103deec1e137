/*
 * Handles a bare '(' by pushing a LEFT_PAREN punctuation node and moving one character on.
 * RightParenTokenizer later pops back to this marker to parse the enclosed tokens. Anything else
 * goes to the next matcher.
 */
package expression.tokenizer;

import com.bytedance.adsdk.d.d.p.Punctuation;

import java.util.Deque;

import app.expr.node.TokenTypeNode;
import app.expr.core.ExpressionNode;
import matcher.TokenMatcher;

public class LeftParenTokenizer extends TokenizerBase {
    @Override
    public int tokenize(String s, int offset, Deque<ExpressionNode> tokenStack, TokenMatcher nextTokenizer) {
        if ('(' != charAt(offset, s)) {
            return nextTokenizer.match(s, offset, tokenStack);
        }
        tokenStack.push(new TokenTypeNode(Punctuation.LEFT_PAREN));
        return offset + 1;
    }
}
