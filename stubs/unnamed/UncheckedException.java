package unnamed;

/**
 * STAND-IN for a library's exception that SneakyThrows' outlined throw helpers raise (the first
 * commit does not say which library's): a checked exception carrying a message.
 */
public final class UncheckedException extends Exception {
    public UncheckedException(String message) {
        super(message);
    }
}
