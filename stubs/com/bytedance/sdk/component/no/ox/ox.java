// Stand-in for the ad SDK's render-host request API (not served by any registry): gives the
// entries to render before (dq) and after (d) a response's own entry. No host here adds any.
package com.bytedance.sdk.component.no.ox;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ox {
    public List<dq> dq(dq info, JSONObject data, Map map) {
        return new ArrayList<>();
    }

    public List<dq> d(dq info, JSONObject data, Map map) {
        return new ArrayList<>();
    }
}
