// Stand-in for the TopOn (AnyThink) ad SDK's com.anythink.splashad.api.ATSplashAdExtraInfo: why a
// placeholder splash was dismissed.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    public static final int DISMISS_TYPE_SKIP = 1;
    public static final int DISMISS_TYPE_TIMEOVER = 2;
    private final int dismissType;

    public ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }

    @Override
    public String toString() {
        return "ATSplashAdExtraInfo{dismissType=" + dismissType + "}";
    }
}
