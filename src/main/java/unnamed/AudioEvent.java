package unnamed;

/** Audio engine event: the output started playing. */
public final class AudioEvent implements EngineListener {
    public static final AudioEvent INSTANCE = new AudioEvent();
}
