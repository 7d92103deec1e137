/*
 * Reads a name that starts with a letter and pushes it as either a KeywordNode or a VariableNode,
 * as readVariable decides. Input that does not start with a letter goes to the next matcher.
 */
package expression.tokenizer;

import com.bytedance.adsdk.d.d.p.Keyword;

import java.util.Deque;

import app.expr.node.KeywordNode;
import app.expr.node.VariableNode;
import parse.CharTypes;
import app.expr.core.ExpressionNode;
import matcher.TokenMatcher;

public class VariableTokenizer extends TokenizerBase {

    @Override
    public int tokenize(String s, int offset, Deque<ExpressionNode> tokenStack, TokenMatcher nextTokenizer) {
        if (!CharTypes.isLetter(charAt(offset, s))) {
            return nextTokenizer.match(s, offset, tokenStack);
        }
        return readVariable(s, offset, tokenStack);
    }

    public final int readVariable(String s, int offset, Deque<ExpressionNode> tokenStack) {
        int variableEnd = offset;
        // Besides letters and digits, a name may contain '.', '[', ']', '_' and '-'. So "a.b[0]"
        // is one name, and "x-1" is read as the single variable "x-1" rather than a subtraction.
        for (char c; CharTypes.isLetter(c = charAt(variableEnd, s))
                || CharTypes.isDigit(c)
                || '.' == c
                || '[' == c
                || ']' == c
                || '_' == c
                || '-' == c; ) {
            variableEnd++;
        }
        String name = s.substring(offset, variableEnd);
        // Names found by Keyword.forWord become keywords rather than variables.
        if (Keyword.forWord(name) != null) {
            tokenStack.push(new KeywordNode(name));
        } else {
            tokenStack.push(new VariableNode(name));
        }
        return variableEnd;
    }

}
