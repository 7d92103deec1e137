package app.template.functions;

import org.json.JSONObject;

/**
 * Implementations must accept a null json, since FunctionRegistry.invoke always passes null.
 */
public interface JsonFunction {
    /**
     * 调用方法
     *
     * @param json   上下文 json，可为 null
     * @param params 方法参数
     * @return 调用结果
     */
    Object call(JSONObject json, Object[] params);
}
