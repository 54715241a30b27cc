package unnamed;

/** STAND-IN for an entry registered under a key while its effect is active (SwitchLambda kind 19). */
public final class KeyedEntry {
    public final Object value;

    public KeyedEntry(Object value) {
        this.value = value;
    }
}
