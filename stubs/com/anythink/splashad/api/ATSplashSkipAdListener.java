// Stand-in for the TopOn (AnyThink) ad SDK's com.anythink.splashad.api.ATSplashSkipAdListener.
package com.anythink.splashad.api;

public interface ATSplashSkipAdListener {
    void isSupportCustomSkipView(boolean isSupport);

    void onAdTick(long duration, long remainder);
}
