package unnamed;

/**
 * Implementations get each Event through handleEvent. Apart from that, it is the same as
 * EventSource.
 */
public interface EventHandler extends EventSource {
    void handleEvent(Event event);
}
