package unnamed;

/** STAND-IN: one stored number of the measurement SDK's state (see PersistedState). */
public final class LongPreference {
    private long value;

    public final synchronized long get() {
        return value;
    }

    public final synchronized void set(long value) {
        this.value = value;
    }
}
