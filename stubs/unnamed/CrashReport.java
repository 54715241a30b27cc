package unnamed;

import java.io.File;

/** STAND-IN: a Crashlytics report on disk and its session (CrashlyticsReportWithSessionId). */
public final class CrashReport {
    public final String message;
    public final File file;

    public CrashReport(String message, File file) {
        this.message = message;
        this.file = file;
    }
}
