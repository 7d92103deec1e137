// Stand-in for the ad SDK's render-host request API (not served by any registry): one render
// entry of a response, its type and attributes.
package com.bytedance.sdk.component.no.ox;

import java.util.HashMap;
import java.util.Map;

public class dq {
    private final String type;
    private final Map<String, String> attributes = new HashMap<>();

    public dq(String type) {
        this.type = type;
    }

    public String dq() {
        return type;
    }

    public Map<String, String> ox() {
        return attributes;
    }
}
