package unnamed;

/** STAND-IN: a group of measurement flags (held by FlagHolder): its enabled flag, off by default. */
public final class FlagValues {
    public static final Flag enabled = new Flag("enabled", false);
}
