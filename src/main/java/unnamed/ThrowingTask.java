/*
 * On reset, runs the delegate's c() and then always fails: whatever c() throws, or a new gv if it
 * returns normally, is rethrown unchanged through sneakyThrow.
 */
package unnamed;

public final class ThrowingTask extends GraphRequestUtils {
    public final eh3 delegate;

    public ThrowingTask(eh3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void reset() {
        try {
            delegate.c();
            throw new gv((byte) 3);
        } catch (Throwable thrown) {
            // This catch also takes the gv thrown just above, so both paths leave through the same
            // rethrow without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
