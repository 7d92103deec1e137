/*
 * Compiles an expression string into an ExpressionNode tree once, at construction, and evaluates
 * that tree against named JSON objects. Tokenizing runs through a chain of matchers, one per
 * tokenizer, built once in a static block and shared by every parser. parse drives the chain until
 * the whole string is consumed, then hands the token list to a second-stage parser that builds the
 * tree. The token deque is released after parsing.
 */
package parser;

import com.bytedance.adsdk.d.dq.ExpressionParseException;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import expression.tokenizer.CommaTokenizer;
import expression.tokenizer.FunctionTokenizer;
import expression.tokenizer.LeftParenTokenizer;
import expression.tokenizer.NumberTokenizer;
import expression.tokenizer.OperatorTokenizer;
import expression.tokenizer.QuotedStringTokenizer;
import expression.tokenizer.RightParenTokenizer;
import expression.tokenizer.TokenizerBase;
import expression.tokenizer.VariableTokenizer;
import expression.tokenizer.WhitespaceTokenizer;

import app.expr.core.ExpressionNode;
import matcher.TokenMatcher;

import org.json.JSONObject;

/**
 * json表达式解析器
 */
public class ExpressionParser {
    public static final TokenMatcher rootMatcher;

    static {
        int DEFAULT_TOKENIZERS_COUNT = 9;
        TokenizerBase[] tokenizers = new TokenizerBase[DEFAULT_TOKENIZERS_COUNT];
        tokenizers[0] = new WhitespaceTokenizer();
        tokenizers[1] = new LeftParenTokenizer();
        tokenizers[2] = new RightParenTokenizer();
        tokenizers[3] = new QuotedStringTokenizer();
        tokenizers[4] = new FunctionTokenizer();
        tokenizers[5] = new CommaTokenizer();
        tokenizers[6] = new NumberTokenizer();
        tokenizers[7] = new VariableTokenizer();
        tokenizers[8] = new OperatorTokenizer();

        TokenMatcher child = new TokenMatcher() {
            @Override
            public int match(String expression, int offset, Deque<ExpressionNode> tokens) {
                // The end of the chain consumes nothing, and parse treats an unchanged offset as
                // an unrecognized character.
                return offset;
            }
        };

        // Building from the last tokenizer back means rootMatcher starts at the whitespace
        // tokenizer, and each wrapper passes its tokenizer the matcher for the next array entry.
        for (int i = DEFAULT_TOKENIZERS_COUNT - 1; i >= 0; i--) {
            final TokenizerBase base = tokenizers[i];
            final TokenMatcher nextMatcher = child;
            child = new TokenMatcher() {
                @Override
                public int match(String expression, int offset, Deque<ExpressionNode> tokens) {
                    return base.tokenize(expression, offset, tokens, nextMatcher);
                }
            };
        }
        rootMatcher = child;
    }

    public ExpressionNode root;
    public final TokenMatcher matcher;
    public Deque<ExpressionNode> tokens = new LinkedList<>();
    public String expression;

    public ExpressionParser(String expression, TokenMatcher matcher) {
        this.matcher = matcher;
        this.expression = expression;
        // Any failure, including the unrecognized-character error, is rethrown as the unchecked
        // ExpressionParseException, which carries the expression.
        try {
            parse();
        } catch (Exception ex) {
            throw new ExpressionParseException(expression, ex);
        }
    }

    public static ExpressionParser compile(String expression) {
        return new ExpressionParser(expression, rootMatcher);
    }

    /**
     * The cast to T is unchecked, so a caller that picks a type not matching the node's result
     * gets a ClassCastException at its assignment.
     */
    public <T> T evaluate(Map<String, JSONObject> jsonObjects) {
        return (T) root.evaluate(jsonObjects);
    }

    public <T> T evaluateDefault(JSONObject jsonObject) {
        Map<String, JSONObject> map = new HashMap<>();
        map.put("default_key",jsonObject);
        return evaluate(map);
    }

    public final void parse() {
        int lastPtr = 0;
        int ptr = 0;
        final int strLength = expression.length();
        while (ptr < strLength) {
            lastPtr = ptr;
            ptr = matcher.match(expression, ptr, tokens);
            // Each pass must advance the pointer or the loop would never end, so a stall aborts
            // parsing.
            if (ptr == lastPtr) {
                throw new IllegalArgumentException(
                        "Unrecognized expression, unrecognized characters encountered during parsing:" + expression.substring(00, lastPtr));
            }
        }

        List<ExpressionNode> tokenList = new ArrayList<>();
        ExpressionNode t;
        // Inserting each polled token at index 0 reverses the deque: its head becomes the last
        // list entry.
        while ((t = tokens.pollFirst()) != null) {
            tokenList.add(0, t);
        }

        root = app.expr.parse.ExpressionParser.parse(tokenList, expression, ptr);
        // The tokens are needed only while parsing, so the deque is released once the tree is
        // built.
        tokens = null;
    }
}
