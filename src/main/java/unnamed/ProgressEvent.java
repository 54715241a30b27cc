package unnamed;

/** Audio engine event: a session was released and its sources handed back. */
public final class ProgressEvent implements EngineListener {
}
