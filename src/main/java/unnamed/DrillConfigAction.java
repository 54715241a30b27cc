package unnamed;

/**
 * The value an arcade drill's config is made with (DrillConfig.action, kind 19). No caller in the
 * first commit reads it; it is kept as given.
 */
public final class DrillConfigAction {
    public final byte kind;

    public DrillConfigAction(byte kind) {
        this.kind = kind;
    }
}
