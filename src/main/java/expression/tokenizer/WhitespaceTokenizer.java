package expression.tokenizer;

import java.util.Deque;

public class WhitespaceTokenizer extends TokenizerBase {

    @Override
    public int tokenize(String s, int offset, Deque<ast.ExpressionNode> tokenStack, lexer.TokenizerChain nextTokenizer) {
        // Never consumes a token itself; it only moves the offset past whitespace.
        return nextTokenizer.tokenize(s, skipWhitespace(offset, s), tokenStack);
    }
}
