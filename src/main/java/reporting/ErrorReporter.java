package reporting;

/**
 * The older version's (B's) crash report helpers under the name its chapters screen calls them by:
 * a holder, its members are the canonical class's (logging.ErrorLogger).
 */
public class ErrorReporter extends logging.ErrorLogger {
}
