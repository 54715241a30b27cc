package reporting;

/**
 * The older version's (B's) crash report helpers under the package its results screen imports them
 * from: a holder, its members are the canonical class's (logging.ErrorLogger).
 */
public class ErrorLogger extends logging.ErrorLogger {
}
