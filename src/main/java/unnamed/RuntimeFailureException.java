/*
 * An unchecked exception that carries only a message.
 */
package unnamed;

public final class RuntimeFailureException extends RuntimeException {
    public RuntimeFailureException(final String s) {
        super(s);
    }
}
