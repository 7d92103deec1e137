/*
 * Holds the background tasks and starts them together. The only task registered is a DeviceIdTask
 * that runs at once and rechecks every 15 seconds.
 */
package tasks;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

public final class TaskScheduler {
    public List<ScheduledTask> tasks;

    public TaskScheduler(Handler handler, Context context) {
        tasks = new ArrayList<>(3);
        tasks.add(new DeviceIdTask(handler, 0, 15000));
    }

    public static TaskScheduler create(Handler handler, Context context) {
        return new TaskScheduler(handler, context);
    }

    public void runAll() {
        int size = tasks.size();
        AppLogger.log("[ScheduleTaskManager] execute, task size=" + size);

        for (ScheduledTask runnable : tasks) {
            // A task that throws while being posted is ignored, so the remaining tasks still get
            // scheduled.
            try {
                runnable.schedule();
            } catch (Throwable e) {
            }
        }
    }
}
