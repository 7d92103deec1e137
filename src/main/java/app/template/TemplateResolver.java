/*
 * Resolves a template string against JSON data through the expression provider held by the
 * ExpressionEngine singleton. Empty input or null data returns the input unchanged, and any
 * exception is printed and swallowed.
 */
package app.template;

import android.text.TextUtils;

import app.engine.ExpressionEngine;

import org.json.JSONObject;

public class TemplateResolver {
    // Values of the form ${name} are resolved through the registered expression provider;
    // anything else, or any failure, yields the input unchanged.
    public static String evaluate(String input, JSONObject data) {
        if (TextUtils.isEmpty(input)
                || data == null) {
            return input;
        }
        try {
            if (input.startsWith("${")
                    && input.endsWith("}")) {
                ExpressionProvider provider = ExpressionEngine.getInstance().getExpressionProvider();
                if (provider == null) {
                    return input;
                }
                // For "${price}", stripping the two-character prefix and the closing brace leaves
                // "price" as the lookup key; "${}" gives an empty key.
                String expressionType = input.substring(2, input.length() - 1);
                ExpressionProvider.Evaluator evaluator = provider.findEvaluator(expressionType);
                if (evaluator == null) {
                    return input;
                }
                // The generic result is inferred as String here, so an evaluator that returns
                // another type throws ClassCastException, which the catch turns into the unchanged
                // input.
                return evaluator.evaluate(data);
            } else {
                return input;
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
            return input;
        }
    }
}
