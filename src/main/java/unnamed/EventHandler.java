package unnamed;

/**
 * Implementations get each focus state through handleEvent (Compose's FocusEventModifierNode).
 */
public interface EventHandler {
    void handleEvent(FocusState event);
}
