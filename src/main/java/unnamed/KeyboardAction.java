package unnamed;

/**
 * What the space key does while a lesson wizard is shown (its next step).
 */
public interface KeyboardAction {
    void run();
}
