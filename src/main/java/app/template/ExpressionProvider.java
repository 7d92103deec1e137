/*
 * Maps a type name to an evaluator that computes a value from JSON data.
 */
package app.template;

import org.json.JSONObject;

public interface ExpressionProvider {
    Evaluator findEvaluator(String type);

    public interface Evaluator {
        <T> T evaluate(JSONObject data);
    }
}
