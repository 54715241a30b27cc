package unnamed;

/**
 * STAND-IN: Compose UI's FocusState as the focus callbacks name it (StateChangeHandler kinds 0 and
 * 1): whether the target holds the focus.
 */
public enum FlowRef {
    ACTIVE,
    INACTIVE;

    public boolean isFocused() {
        return this == ACTIVE;
    }
}
