package app.report;

/** Stand-in for the crash SDK's report callback; the reporters only hand it on. */
public interface ReportListener {
}
