/*
 * Polls for a device id. A usable id is saved to the store and logged, and the task then stops;
 * otherwise it reposts itself after the period and tries again.
 */
package tasks;

import android.os.Handler;
import android.text.TextUtils;

import device.DeviceIdHelper;

import logging.AppLogger;

public class DeviceIdTask extends ScheduledTask {

    public DeviceIdTask(Handler handler, long delayMillis, long periodMillis) {
        super(handler, delayMillis, periodMillis);
    }

    @Override
    public void run() {
        DeviceIdHelper holder = DeviceIdHelper.getInstance();
        String did = holder.getDeviceId();
        // An id of "0" counts as not yet available, the same as null or empty.
        if (did != null && !TextUtils.isEmpty(did) && !"0".equals(did)) {
            DeviceIdHelper.getStore().saveDeviceId(did);
            String result = "[DeviceIdTask] did is " + did;
            AppLogger.log(result);
        } else {
            // no device id yet, check again later
            scheduleDelayed(getPeriodMillis());
            String result = "[DeviceIdTask] did is null, continue check.";
            AppLogger.log(result);
        }
    }
}
