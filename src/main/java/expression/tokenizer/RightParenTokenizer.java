/*
 * On ')' it pops tokens back to the nearest function call or '(' marker and replaces them with
 * parsed nodes, so nested groups collapse innermost first. A function call keeps its node and
 * gains arguments split at commas. A plain group becomes one parsed expression.
 */
package expression.tokenizer;

import com.bytedance.adsdk.d.d.p.CallType;
import com.bytedance.adsdk.d.d.p.Punctuation;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import app.expr.node.FunctionCallNode;
import app.expr.parse.ExpressionParser;
import app.expr.core.ExpressionNode;
import matcher.TokenMatcher;

public class RightParenTokenizer extends TokenizerBase {
    @Override
    public int tokenize(String s, int offset, Deque<ExpressionNode> tokenStack, TokenMatcher nextTokenizer) {
        if (')' != charAt(offset, s)) {
            return nextTokenizer.match(s, offset, tokenStack);
        }

        LinkedList<ExpressionNode> expressionStack = new LinkedList<>();
        ExpressionNode token;
        // push adds at the front, so pollFirst pops the newest token and addFirst restores
        // left-to-right order.
        while ((token = tokenStack.pollFirst()) != null
                && CallType.METHOD != token.getType()
                && Punctuation.LEFT_PAREN != token.getType()) {
            expressionStack.addFirst(token);
        }
        // With no opener on the stack, as in "1)", this throws with the text before the ')'.
        if (token == null) {
            throw new IllegalArgumentException(s.substring(0, offset));
        }

        if (token.getType() == CallType.METHOD) {
            FunctionCallNode functionCallNode = (FunctionCallNode) token;
            List<ExpressionNode> args = new LinkedList<>();

            LinkedList<ExpressionNode> arg = new LinkedList<>();
            // For "f(1,2)" the popped tokens 1, COMMA, 2 give two arguments. For "f()" nothing
            // remains, and the call gets zero arguments.
            for (ExpressionNode tokenNode : expressionStack) {
                if (tokenNode.getType() == Punctuation.COMMA) {
                    args.add(ExpressionParser.parse(arg, s, offset));
                    arg.clear();
                } else {
                    arg.addLast(tokenNode);
                }
            }
            if (!arg.isEmpty()) {
                args.add(ExpressionParser.parse(arg, s, offset));
            }
            functionCallNode.setArgs(args.toArray(new ExpressionNode[args.size()]));
            tokenStack.push(functionCallNode);
        } else {
            tokenStack.push(ExpressionParser.parse(expressionStack, s, offset));
        }
        return offset + 1;
    }

}
