/*
 * Reads integer and decimal literals, with an optional leading minus sign, into NumberNode tokens.
 * isNumberStart checks the top of the token stack to decide whether a '-' begins a number; if it
 * does not, the offset goes to the next matcher untouched.
 */
package expression.tokenizer;

import com.bytedance.adsdk.d.d.p.CallType;
import com.bytedance.adsdk.d.d.p.OperatorType;
import com.bytedance.adsdk.d.d.p.Punctuation;

import java.util.Deque;

import app.expr.node.NumberNode;
import parse.CharTypes;
import app.expr.core.ExpressionNode;
import matcher.TokenMatcher;

public class NumberTokenizer extends TokenizerBase {
    @Override
    public int tokenize(String s, int offset, Deque<ExpressionNode> tokenStack, TokenMatcher nextTokenizer) {
        // A leading '-' counts as part of a number only where an operator, '(', ',', a function's
        // '(' or nothing precedes it.
        if (!isNumberStart(s, offset, tokenStack)) {
            return nextTokenizer.match(s, offset, tokenStack);
        }
        int numberEnd = offset;
        // The sign stays part of the literal text, so "-3.5" yields a NumberNode of "-3.5".
        if ('-' == charAt(numberEnd, s)) {
            numberEnd++;
        }

        boolean hasPeriod = false;
        char c;
        // At most one '.' is taken; the loop stops at the first non-digit, at the end marker, or
        // at a second '.'.
        while (CharTypes.isDigit(c = charAt(numberEnd, s))
                || (!hasPeriod && '.' == c)) {
            numberEnd++;
            if ('.' == c) {
                hasPeriod = true;
            }
        }
        // Only a second '.' leaves c as '.'. For example, "1.2.3" reads "1.2" and then throws.
        if('.' == c){
            throw new IllegalArgumentException("Illegal negative number format, problem interval:"+ s.substring(offset, numberEnd));
        }
        String number = s.substring(offset, numberEnd);
        tokenStack.push(new NumberNode(number));
        return numberEnd;
    }

    public final boolean isNumberStart(String s, int offset, Deque<ExpressionNode> tokenStack) {
        if ('-' == charAt(offset, s)) {
            // An empty stack, a preceding operator, '(', ',' or function call means '-' here cannot
            // be subtraction.
            ExpressionNode previous = tokenStack.peek();
            if (previous == null || OperatorType.isOperator(previous.getType()) || Punctuation.isPunctuation(previous.getType())
                    || CallType.METHOD == previous.getType()) {
                if (CharTypes.isDigit(charAt(offset + 1, s))) {
                    return true;
                } else {
                    throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or operator, problem range:" + s.substring(0, offset));
                }
            }
            // After a number, a variable or another operand, '-' is not a sign. For example, the
            // '-' in "2 -1" goes to the next matcher.
            return false;
        }
        if (CharTypes.isDigit(charAt(offset, s))) {
            return true;
        }
        return false;
    }
}
