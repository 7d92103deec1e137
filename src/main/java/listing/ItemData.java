package listing;

import org.json.JSONObject;

/**
 * One list item: the sub-template it uses (its view type is the template key's hashCode) and the
 * JSON bound to it.
 */
public class ItemData {
    public String templateKey;
    public JSONObject jsonData;

    public ItemData(String templateKey, JSONObject jsonData) {
        this.templateKey = templateKey;
        this.jsonData = jsonData;
    }

    public int getViewType() {
        // A null key maps to view type 0, and so does any key whose hashCode is 0. Keys with equal
        // hashCodes share a type.
        return templateKey == null ? 0 : templateKey.hashCode();
    }

    public JSONObject getJsonData() {
        return jsonData;
    }
}
