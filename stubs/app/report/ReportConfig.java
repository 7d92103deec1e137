package app.report;

import java.io.File;

/** Stand-in for the crash SDK's report settings: the folder reports are written to. */
public final class ReportConfig {
    public final File dir;

    public ReportConfig(File dir) {
        this.dir = dir;
    }
}
