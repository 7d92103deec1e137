/*
 * Wraps a Runnable with a Handler, an initial delay and a period. schedule posts the first run
 * after the delay, and subclasses call scheduleDelayed from run to repeat.
 */
package tasks;

import android.os.Handler;

public abstract class ScheduledTask implements Runnable {
    public Handler handler;
    public final long delayMillis;
    public final long periodMillis;

    public ScheduledTask(Handler handler, long delayMillis, long periodMillis) {
        this.handler = handler;
        this.delayMillis = delayMillis;
        this.periodMillis = periodMillis;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    /**
     * In both schedule methods a delay of zero or less posts the task with no delay.
     */
    public void schedule() {
        if (getDelayMillis() > 0) {
            handler.postDelayed(this, getDelayMillis());
        } else {
            handler.post(this);
        }
    }

    public void scheduleDelayed(long delayMillis) {
        if (delayMillis > 0) {
            handler.postDelayed(this, delayMillis);
        } else {
            handler.post(this);
        }
    }

    public long getPeriodMillis() {
        return periodMillis;
    }
}
