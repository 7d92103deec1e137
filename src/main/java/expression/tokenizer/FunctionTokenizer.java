/*
 * Recognizes the start of a function call, which is a run of letters and digits directly followed
 * by '('. It pushes a FunctionCallNode holding the name and consumes the '(' as well, so
 * RightParenTokenizer later stops at that node to gather the arguments.
 */
package expression.tokenizer;

import java.util.Deque;

import app.expr.node.FunctionCallNode;
import parse.CharTypes;
import app.expr.core.ExpressionNode;
import matcher.TokenMatcher;

public class FunctionTokenizer extends TokenizerBase {

    @Override
    public int tokenize(String s, int offset, Deque<ExpressionNode> tokenStack, TokenMatcher nextTokenizer) {
        int identifierEnd = offset;
        for (char c; CharTypes.isLetter(c = charAt(identifierEnd, s))
                || CharTypes.isDigit(c); ) {
            identifierEnd++;
        }
        if ('(' != charAt(identifierEnd, s)) {
            return nextTokenizer.match(s, offset, tokenStack);
        }
        String name = s.substring(offset, identifierEnd);
        tokenStack.push(new FunctionCallNode(name));
        return identifierEnd + 1;
    }

}
