// Stand-in for the TopOn (AnyThink) ad SDK's com.anythink.splashad.api.ATSplashSkipInfo: the app's
// own skip view and the listener that hears the countdown.
package com.anythink.splashad.api;

import android.view.View;

public class ATSplashSkipInfo {
    final View skipView;
    final ATSplashSkipAdListener listener;

    public ATSplashSkipInfo(View skipView, ATSplashSkipAdListener listener) {
        this.skipView = skipView;
        this.listener = listener;
    }
}
