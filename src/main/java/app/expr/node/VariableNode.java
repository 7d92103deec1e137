/*
 * Variable node that reads a value out of JSON data by a dotted path. Evaluation resolves the path
 * against the "default_key" entry of the map. Resolution walks one segment per level, and a
 * segment may carry an array index. Missing keys, bad indexes and values that cannot be descended
 * into all give null.
 */
package app.expr.node;

import android.text.TextUtils;

import com.bytedance.adsdk.d.d.p.OperandType;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.expr.core.ExpressionNode;
import app.expr.type.NodeType;

public class VariableNode implements ExpressionNode {

    public final String path;

    public VariableNode(String path) {
        this.path = path;
    }

    /**
     * 按 . 分级解析 path，每一级支持 key[index] 形式的数组下标
     *
     * @param path  变量路径
     * @param data  取值的 JSON 数据
     * @return 路径对应的值，找不到时为 null
     */
    public Object resolvePath(String path, JSONObject data) {
        if (TextUtils.isEmpty(path))
            return null;

        // For example, "user.items[1].name" splits into the segments "user", "items[1]" and
        // "name", and walking starts at the first segment.
        String[] paths = path.split("\\.");
        return resolveSegment(paths, 0, data);
    }

    /**
     * 解析各级 key，若最后一级，则是真正的值，否则：
     * 若是 JSONObject 则递归处理
     * 若 String 将其装成JsonObject再嵌套调递归
     */
    public final Object resolveSegment(String[] paths, int index, JSONObject currObj) {

        // Running past the last segment or reaching a null object stops the walk with null.
        if (paths == null || paths.length <= 0 || index >= paths.length)
            return null;
        if (currObj == null)
            return null;

        String path = paths[index];
        Object value = null;
        int lftBrtIdx = path.indexOf("[");
        int rightBrtIdx = path.indexOf("]");

        // The bracket form requires both brackets with "[" before "]"; for example, "items[1]"
        // reads key "items" and index 1.
        if (lftBrtIdx >= 0 && rightBrtIdx >= 0 && lftBrtIdx <= rightBrtIdx) {
            String arrKey = path.substring(0, lftBrtIdx);
            int arrIdx = -1;
            try {
                // A non-numeric index such as "items[x]" prints the stack trace and gives null.
                arrIdx = Integer.parseInt(path.substring(lftBrtIdx + 1, rightBrtIdx));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return null;
            }

            Object objValue = currObj.opt(arrKey);
            if (objValue instanceof JSONArray) {
                JSONArray arrValue = (JSONArray) objValue;
                // opt returns null for an out-of-range index, and also when the key does not hold
                // a JSONArray.
                value = arrValue.opt(arrIdx);
            }
        } else {
            value = currObj.opt(path);
        }

        // 最后一级，直接返回拿到的对象
        if (index == paths.length - 1)
            return value;

        // 缺失或无法继续解析的类型返回 null
        if (value instanceof String) {
            try {
                JSONObject jObject = new JSONObject((String) value);
                return resolveSegment(paths, index + 1, jObject);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else if (value instanceof JSONObject) {
            JSONObject jsonObject = ((JSONObject) value);
            return resolveSegment(paths, index + 1, jsonObject);
        }

        // Any other intermediate value, such as a number or a JSONArray without an index, ends the
        // walk with null.
        return null;
    }

    @Override
    public String getExpression() {
        return path;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> jsons) {
        // A null or empty map yields null without any lookup.
        if (jsons != null && jsons.size() > 0) {
            Object value = resolvePath(path, jsons.get("default_key"));
            // JSON null is mapped to Java null so that operator nodes treat it as missing.
            if (value == JSONObject.NULL)
                return null;
            return value;
        }

        return null;
    }

    @Override
    public NodeType getType() {
        return OperandType.VARIABLE;
    }

    @Override
    public String toString() {
        return "VariableNode [literals=" + path + "]";
    }
}
