/*
 * Checks that Launcher.init ignores a null application and marks itself initialized for a real
 * one. It also checks that resolveProcessName returns the application's package name.
 */
package app.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void initRunsOnceForAnApplicationAndResolvesProcessName() {
        Application app = RuntimeEnvironment.getApplication();
        // The flag is static, so it is reset first; that way assertFalse tests only what the null
        // call does.
        Launcher.initialized = false;
        Launcher.init(null);
        assertFalse(Launcher.initialized);
        Launcher.init(app);
        assertTrue(Launcher.initialized);
        assertEquals(app.getPackageName(), Launcher.resolveProcessName(app));
    }
}
