package unnamed;

/**
 * An event the audio engine posts to its registered callbacks (AudioEngine.postCallback): a source
 * finished or failed loading (NoOpMarker), a session was released (ProgressEvent), the output
 * started (AudioEvent) or stopped (StopEvent).
 */
public interface EngineListener {
}
