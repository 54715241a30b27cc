package unnamed;

/** STAND-IN: one of the measurement SDK's flag sets: its flags are made by the flag factory. */
public final class ServerFlags {
    public static final FlagFactory factory = new FlagFactory();

    private ServerFlags() {
    }
}
