package unnamed;

/**
 * STAND-IN for a library's exception that SneakyThrows' outlined throw helpers raise (the first
 * commit does not say which library's): a checked exception without a message.
 */
public final class CheckedNoArgException extends Exception {
    public CheckedNoArgException() {
        super();
    }
}
