/*
 * Turns operator characters into OperatorTokenNode tokens, trying a two-character symbol before a
 * one-character one. Characters that CharTypes does not flag as operators go to the next matcher.
 */
package expression.tokenizer;

import com.bytedance.adsdk.d.d.p.OperatorType;

import java.util.Deque;

import app.expr.node.OperatorTokenNode;
import parse.CharTypes;
import app.expr.core.ExpressionNode;
import matcher.TokenMatcher;

public class OperatorTokenizer extends TokenizerBase {

    @Override
    public int tokenize(String s, int offset, Deque<ExpressionNode> tokenStack, TokenMatcher nextTokenizer) {
        if (CharTypes.isOperator(charAt(offset, s))) {
            // Near the end of the input, charAt supplies the end marker, so the pair simply fails
            // the lookup. A pair that forSymbol knows wins over its first character alone and
            // consumes both characters.
            String op = new String(new char[]{charAt(offset, s), charAt(offset + 1, s)});
            if(OperatorType.forSymbol(op) != null){
                OperatorType operator = OperatorType.forSymbol(op);
                tokenStack.push(new OperatorTokenNode(operator));
                return offset + 2;
            } else if(OperatorType.forSymbol(String.valueOf(charAt(offset, s))) != null){
                OperatorType operator = OperatorType.forSymbol(String.valueOf(charAt(offset, s)));
                tokenStack.push(new OperatorTokenNode(operator));
                return offset + 1;
            } else {
                throw new IllegalArgumentException("Unrecognized:" + charAt(offset, s) + "examine:" + s.substring(0, offset));
            }
        }
        return nextTokenizer.match(s, offset, tokenStack);
    }

}
