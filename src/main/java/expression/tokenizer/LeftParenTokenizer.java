package expression.tokenizer;

import com.bytedance.adsdk.d.d.p.p;

import java.util.Deque;

import app.expr.node.TokenTypeNode;

public class LeftParenTokenizer extends TokenizerBase {
    @Override
    public int tokenize(String s, int offset, Deque<ast.ExpressionNode> tokenStack, lexer.TokenizerChain nextTokenizer) {
        if ('(' != charAt(offset, s)) {
            return nextTokenizer.tokenize(s, offset, tokenStack);
        }
        // Serves as the stop marker that RightParenTokenizer searches for.
        tokenStack.push(new TokenTypeNode(p.LEFT_PAREN));
        return offset + 1;
    }
}
