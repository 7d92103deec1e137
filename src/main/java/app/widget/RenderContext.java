/*
 * Carries the inputs for one render: a platform Context, a parameter map, a data JSON object and a
 * template JSON object. Each value is read back through the getter that matches its setter.
 */
package app.widget;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * Plain holder of render inputs; setters store the given references as they are. dataJson is read
 * through getData.
 */
public class RenderContext {

    public Map<String, Object> params;
    public Context context;
    public JSONObject dataJson;
    /**
     * Set with setTemplate and read with getTemplate.
     */
    public JSONObject templateJson;

    public Map<String, Object> getParams() {
        return params;
    }

    public void setTemplate(JSONObject template) {
        templateJson = template;
    }

    public JSONObject getTemplate(){
        return templateJson;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setData(JSONObject data) {
        this.dataJson = data;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public JSONObject getData() {
        return dataJson;
    }

    public Context getContext() {
        return context;
    }
}
