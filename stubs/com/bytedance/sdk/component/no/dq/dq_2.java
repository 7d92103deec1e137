// Stand-in for the ad SDK's render-host request API (not served by any registry): a response,
// here always the empty one for the requested type.
package com.bytedance.sdk.component.no.dq;

import com.bytedance.sdk.component.no.ox.dq;
import com.bytedance.sdk.component.no.p.d;

public class dq_2 {
    private final String type;

    public dq_2(String type) {
        this.type = type;
    }

    public dq mn() {
        return new dq(type);
    }

    public String p() {
        return type;
    }

    /**
     * Runs the task that handles this response.
     */
    public void dq(d task) {
        task.dq();
    }
}
