/*
 * Defines a single lx5 setting, DO_NOT_LOG_TO_LOGCAT, of type Boolean and keyed by its lowercase
 * name.
 */
package unnamed;

public abstract class LogcatSettings {
    public static final lx5 DO_NOT_LOG_TO_LOGCAT;

    static {
        DO_NOT_LOG_TO_LOGCAT = new lx5("do_not_log_to_logcat", Boolean.class, false, false);
    }
}
