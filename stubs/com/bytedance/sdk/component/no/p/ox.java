// Stand-in for the ad SDK's render-host request API (not served by any registry): the request's
// response callback.
package com.bytedance.sdk.component.no.p;

import com.bytedance.sdk.component.no.dq.dq_2;

public interface ox {
    void dq(dq_2 response);
}
