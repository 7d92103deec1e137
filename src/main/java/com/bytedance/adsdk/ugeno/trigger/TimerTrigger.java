/*
 * Fires the configured action after a delay and can repeat it. execute reads loop and duration
 * from params and posts message 1001 on a main-looper WeakHandler. Each delivery dispatches once
 * and reposts while loops remain. A loop value of zero or less repeats without end as long as
 * duration is non-zero.
 */
package com.bytedance.adsdk.ugeno.trigger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import util.ParseUtils;
import util.WeakHandler;

public class TimerTrigger extends TriggerBase implements WeakHandler.MessageCallback {
    public Handler handler;
    public int duration = 0;
    public int loopCount;
    public int remainingLoops = 0;

    public TimerTrigger(Context context) {
        super(context);
        handler = new WeakHandler(Looper.getMainLooper(), this);
    }

    @Override
    public void handleMessage(Message message) {

        if (message.what == 1001) {
            listener.dispatch(view, actionName, config.getHandlers());
            // For example, with loop 3 the count drops to 2, 1 and 0 after the three dispatches,
            // so the action fires three times.
            --remainingLoops;
            // A negative count keeps repeating without limit.
            if (remainingLoops < 0 && duration != 0) {
                handler.sendEmptyMessageDelayed(1001, duration);
            } else {
                if (remainingLoops > 0 && duration != 0) {
                    handler.sendEmptyMessageDelayed(1001, duration);
                } else {
                    // With duration 0 this branch always runs, so the action fires exactly once
                    // whatever the loop value.
                    handler.removeMessages(1001);
                }
            }
        }

    }

    @Override
    public boolean execute(Object... objects) {
        if (params != null) {
            loopCount = ParseUtils.parseInt(params.get("loop"), 0);
            remainingLoops = loopCount > 0 ? loopCount : -1;
            duration = ParseUtils.parseInt(params.get("duration"), 0);
        }
        // If params is null, earlier values are reused. A duration of 0 posts the first message
        // with no delay.
        handler.sendEmptyMessageDelayed(1001, duration);
        return true;
    }
}
