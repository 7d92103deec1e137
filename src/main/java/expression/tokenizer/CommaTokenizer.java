/*
 * Handles a single ',' by pushing a COMMA punctuation node and returning the next offset; anything
 * else hands the unchanged offset to the next matcher. RightParenTokenizer later splits function
 * arguments on these nodes.
 */
package expression.tokenizer;

import com.bytedance.adsdk.d.d.p.Punctuation;

import java.util.Deque;

import app.expr.node.TokenTypeNode;
import app.expr.core.ExpressionNode;
import matcher.TokenMatcher;

public class CommaTokenizer extends TokenizerBase {
    @Override
    public int tokenize(String s, int offset, Deque<ExpressionNode> tokenStack, TokenMatcher nextTokenizer) {
        if (',' != charAt(offset, s)) {
            return nextTokenizer.match(s, offset, tokenStack);
        }
        tokenStack.push(new TokenTypeNode(Punctuation.COMMA));
        return offset + 1;
    }
}
