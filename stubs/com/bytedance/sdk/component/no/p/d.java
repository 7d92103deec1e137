// Stand-in for the ad SDK's render-host request API (not served by any registry): a task the
// response runs once it is handled.
package com.bytedance.sdk.component.no.p;

public interface d {
    void dq();
}
