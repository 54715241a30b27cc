package unnamed;

/**
 * STAND-IN: Compose UI's FocusState interface as the focus callbacks name it (StateChangeHandler
 * kinds 0 and 1); its values are FocusState's.
 */
public interface FlowRef {
    boolean isFocused();
}
