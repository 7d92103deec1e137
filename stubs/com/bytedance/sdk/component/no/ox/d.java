// Stand-in for the ad SDK's render-host request API (not served by any registry): looks up the
// renderer for a response key.
package com.bytedance.sdk.component.no.ox;

public enum d {
    INSTANCE;

    public ox dq(String key) {
        return new ox();
    }
}
