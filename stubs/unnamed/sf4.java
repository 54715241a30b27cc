package unnamed;

/** STAND-IN for a wrapped entry of rememberEntryState (named sf4): what it wraps. */
public final class sf4 {
    public final Object value;

    public sf4(Object value) {
        this.value = value;
    }
}
