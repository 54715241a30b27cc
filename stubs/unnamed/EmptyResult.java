package unnamed;

/** STAND-IN: an SDK's "nothing" value (ConfigKey kind 13 hands it out). */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }
}
