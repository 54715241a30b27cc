package unnamed;

/** STAND-IN: okhttp's call timeout (an okio AsyncTimeout): exited early when the exchange is upgraded, so it no longer times the stream. */
public final class CallTimeout {
    public boolean exited;

    public final void exit() {
        exited = true;
    }
}
