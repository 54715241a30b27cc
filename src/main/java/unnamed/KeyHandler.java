package unnamed;

/**
 * One screen's registered handler: its screen key and the function it gives.
 */
public final class KeyHandler {
    public final String key;
    public final Object bindings;

    public KeyHandler(String key, Object bindings) {
        this.key = key;
        this.bindings = bindings;
    }
}
