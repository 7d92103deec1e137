// Stand-in for the ad SDK's render-host request API (not served by any registry): request
// builder. There is no render host here, so a sent request is answered at once with an empty
// response for its type.
package com.bytedance.sdk.component.no.dq.d;

import com.bytedance.sdk.component.no.dq.dq_2;
import com.bytedance.sdk.component.no.p.ox;

import org.json.JSONObject;

public class dq {
    private final String type;
    private JSONObject extras;
    private ox callback;

    public dq(String type) {
        this.type = type;
    }

    public dq d(JSONObject extras) {
        this.extras = extras;
        return this;
    }

    public dq dq(ox callback) {
        this.callback = callback;
        return this;
    }

    public Call dq() {
        return new Call();
    }

    public class Call {
        public void dq() {
            if (callback != null) {
                callback.dq(new dq_2(type));
            }
        }
    }
}
