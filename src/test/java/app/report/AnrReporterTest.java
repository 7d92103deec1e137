/*
 * Runs AnrReporter.populate once with a reports directory under the app cache and reads back the
 * single file written there. It checks that the JSON holds crash_type ANR, the package as process
 * name, and a header with package, device, app and filters entries.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.nio.file.Files;
import model.ReportBuilder;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnrReporterTest {

    @Test
    public void anrReportIsWrittenWithHeaderAndProcessName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "reports");
        // The anonymous ReportListener overrides nothing, which compiles only because every method
        // of that interface has a default body.
        new AnrReporter(context, new ReportConfig(dir), new ReportListener() {}).populate(new ReportBuilder());

        File[] files = dir.listFiles();
        // listFiles returns null when the directory was never created, so this line also fails
        // when nothing is written.
        assertEquals(1, files.length);
        // The file is decoded as UTF-8 and must parse as a single JSON object.
        JSONObject report = new JSONObject(new String(Files.readAllBytes(files[0].toPath()), "UTF-8"));
        assertEquals("ANR", report.getString("crash_type"));
        assertEquals(context.getPackageName(), report.getString("process_name"));
        JSONObject header = report.getJSONObject("header");
        assertEquals(context.getPackageName(), header.getString("package"));
        assertTrue(header.has("device") && header.has("app") && header.has("filters"));
    }
}
