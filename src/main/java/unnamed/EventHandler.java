package unnamed;

/**
 * Implementations get each Event through handleEvent. Apart from that, it is the same as
 * EventSource.
 */
public interface EventHandler {
    void handleEvent(FocusState event);
}
