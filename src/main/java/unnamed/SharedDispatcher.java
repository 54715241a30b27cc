/*
 * A single shared Dispatcher instance with no behaviour of its own.
 */
package unnamed;

public final class SharedDispatcher extends Dispatcher {
    public static final SharedDispatcher INSTANCE = new SharedDispatcher();
}
