/*
 * Runs every task from TaskScheduler on the main looper and checks that the device-id task keeps
 * polling. It saves nothing while the id is missing or "0", and stores the first other id it sees.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import device.DeviceIdHelper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {

    @Test
    public void deviceIdTaskPollsUntilAnIdArrivesAndSavesIt() {
        TaskScheduler.create(new Handler(Looper.getMainLooper()), RuntimeEnvironment.getApplication()).runAll();
        // idle runs only work that is due now; the later idleFor calls move the looper's fake
        // clock 15 s so delayed retries run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(DeviceIdHelper.getStore().savedDeviceId);

        DeviceIdHelper.getInstance().setDeviceId("0");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // "0" counts as no id, so nothing is saved yet.
        assertNull(DeviceIdHelper.getStore().savedDeviceId);

        DeviceIdHelper.getInstance().setDeviceId("7311");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("7311", DeviceIdHelper.getStore().savedDeviceId);
    }
}
