package unnamed;

/** STAND-IN: Compose UI's ObserverModifierNode: told when state it read during observeReads changes. */
public interface ObserverNode {
    void onObservedReadsChanged();
}
