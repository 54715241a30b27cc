package unnamed;

/** STAND-IN: a group of measurement flags (held by BooleanFlagHolder): its factory. */
public final class BooleanFlag {
    public static final FlagFactory provider = FlagStore.factory;
}
