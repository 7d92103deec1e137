/*
 * Plain holder for a function call found in an expression: the method name used for the registry
 * lookup and its arguments, which FunctionRegistry passes unchanged to the matching JsonFunction.
 */
package method;

import java.util.Arrays;

/**
 * 表达式方法调用
 */
public class MethodCall {
    public String methodName;
    public Object[] args;

    public Object[] getArgs() {
        return args;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }

    @Override
    public String toString() {
        // Arrays.toString prints a null args array as "null".
        return "MethodResult{" +
                "methodName='" + methodName + '\'' +
                ", args=" + Arrays.toString(args) +
                '}';
    }
}
