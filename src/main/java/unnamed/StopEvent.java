package unnamed;

/** Audio engine event: the output stopped. */
public final class StopEvent implements EngineListener {
    public static final StopEvent INSTANCE = new StopEvent();
}
