/*
 * Turns each template expression into an Evaluator that parses the text once and, on each
 * evaluation, runs it against a JSON root passed in as the parser's single default entry. A
 * MethodCall result is dispatched through FunctionRegistry and, like any other non-string result,
 * converted to a string.
 */
package app.template.functions;

import app.template.ExpressionProvider;
import parser.ExpressionParser;
import method.MethodCall;

import org.json.JSONObject;

/**
 * 基于表达式解析器的求值实现（解析器为 null 时返回原始表达式，方法调用结果转为字符串）
 */
public class FunctionLookupImpl implements ExpressionProvider {

    @Override
    public Evaluator findEvaluator(String expression) {
        return LookupExpression.create(expression);
    }

    public static class LookupExpression implements Evaluator {
        public String expression;
        public ExpressionParser parser;

        public LookupExpression(String expr) {
            this.expression = expr;
            // Parsing happens here, so an unparseable expression throws the unchecked
            // ExpressionParseException out of findEvaluator.
            parser = ExpressionParser.compile(expr);
        }

        public static LookupExpression create(String expression) {
            return new LookupExpression(expression);
        }

        @Override
        public Object evaluate(JSONObject root) {
            if (parser == null) return expression;
            Object result = parser.evaluateDefault(root);
            if (result instanceof String) {
                return result;
            } else if (result instanceof MethodCall) {
                return String.valueOf(FunctionRegistry.invoke((MethodCall) result));
            }
            return String.valueOf(result);
        }
    }
}
