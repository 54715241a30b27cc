package utils;

/**
 * The older version's (B's) name for logging.ErrorLogger under the package some of its files
 * import it from: a holder, its members are the canonical class's.
 */
public class ErrorLogger extends logging.ErrorLogger {
}
