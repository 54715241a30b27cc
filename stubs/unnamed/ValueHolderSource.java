package unnamed;

/** STAND-IN: a library state R8 merged into AppUiUtils.unwrapValue: what it holds. */
public interface ValueHolderSource {
    Object getValue();
}
