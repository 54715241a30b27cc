package unnamed;

/** STAND-IN: okhttp's call timeout (an okio AsyncTimeout): entered when the exchange is upgraded. */
public final class CallTimeout {
    public long enteredAtNanos = -1L;

    public final void enter() {
        enteredAtNanos = System.nanoTime();
    }
}
