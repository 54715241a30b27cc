package unnamed;

/** STAND-IN: Crashlytics' StackTraceTrimmingStrategy: a stack trace shortened for a report. */
public interface TraceTrimmer {
    StackTraceElement[] dedupeStackTrace(StackTraceElement[] stackTrace);
}
