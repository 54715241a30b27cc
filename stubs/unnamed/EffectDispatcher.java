package unnamed;

/** STAND-IN: runs an effect (ValueConverter kind 26): counts the dispatch on it. */
public final class EffectDispatcher {
    private EffectDispatcher() {
    }

    public static void dispatch(Effect effect, int flags) {
        effect.dispatchCount++;
    }
}
