package tools;

import com.bytedance.dq.d.ox.d;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.report.ReportConfig;
import model.ReportBuilder;

/**
 * Stand-in for the crash SDK's report writer: the report body (its header set on it) as one JSON
 * file in the config's folder (nothing is uploaded).
 */
public final class ReportWriter {

    public static File write(ReportBuilder builder, d header, ReportConfig config) {
        config.dir.mkdirs();
        File file = new File(config.dir, "report_" + System.nanoTime() + ".json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(builder.body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
