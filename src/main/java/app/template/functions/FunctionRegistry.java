/*
 * Maps a method name from a parsed expression to a freshly created JsonFunction and runs it with
 * the call's arguments. Unknown or empty names, and a null call, yield null.
 */
package app.template.functions;

import android.text.TextUtils;

import method.MethodCall;

public class FunctionRegistry {

    public static Object invoke(MethodCall methodCall) {
        if (methodCall == null) {
            return null;
        }
        JsonFunction function = getFunction(methodCall.getMethodName());
        if (function == null) {
            return null;
        }

        // The context JSON is always null here, so translate called this way can only return its
        // default text.
        return function.call(null, methodCall.getArgs());
    }

    public static JsonFunction getFunction(String func) {
        if (TextUtils.isEmpty(func)) {
            return null;
        }
        JsonFunction function = null;
        switch (func) {
            case "exist":
                function = new ExistFunction();
                break;
            case "isDigit":
                function = new IsDigitFunction();
                break;
            case "translate":
                function = new TranslateFunction();
                break;
            case "find":
                function = new FindFunction();
                break;
        }
        return function;
    }
}
