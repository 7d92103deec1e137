package expression.tokenizer;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Deque;

import app.expr.node.NumberNode;
import parse.CharTypes;

public class NumberTokenizer extends TokenizerBase {
    @Override
    public int tokenize(String s, int offset, Deque<ast.ExpressionNode> tokenStack, lexer.TokenizerChain nextTokenizer) {
        // A leading '-' counts as part of a number only where an operator or nothing precedes it.
        if (!isNumberStart(s, offset, tokenStack)) {
            return nextTokenizer.tokenize(s, offset, tokenStack);
        }
        int numberEnd = offset;
        if ('-' == charAt(numberEnd, s)) {
            numberEnd++;
        }

        boolean hasPeriod = false;
        char c;
        // Only the first period is accepted; a second one stops the loop.
        while (CharTypes.isDigit(c = charAt(numberEnd, s))
                || (!hasPeriod && '.' == c)) {
            numberEnd++;
            if ('.' == c) {
                hasPeriod = true;
            }
        }
        // A second period right after the digits is rejected rather than split into two tokens.
        if('.' == c){
            throw new IllegalArgumentException("Illegal negative number format, problem interval:"+ s.substring(offset, numberEnd));
        }
        String number = s.substring(offset, numberEnd);
        tokenStack.push(new NumberNode(number));
        return numberEnd;
    }

    public final boolean isNumberStart(String s, int offset, Deque<ast.ExpressionNode> tokenStack) {
        if ('-' == charAt(offset, s)) {
            // An empty stack or a preceding operator means '-' here cannot be subtraction.
            if (tokenStack.peek() == null || ox.dq(tokenStack.peek().getType())) {
                if (CharTypes.isDigit(charAt(offset + 1, s))) {
                    return true;
                } else {
                    throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or operator, problem range:" + s.substring(0, offset));
                }
            }
            return false;
        }
        if (CharTypes.isDigit(charAt(offset, s))) {
            return true;
        }
        return false;
    }
}
