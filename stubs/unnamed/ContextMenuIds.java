package unnamed;

/** STAND-IN for the keys of the text context menu's items (SwitchLambda kinds 25 and 28). */
public final class ContextMenuIds {
    public static final Object CUT = "Cut";
    public static final Object COPY = "Copy";
    public static final Object PASTE = "Paste";
    public static final Object SELECT_ALL = "SelectAll";

    private ContextMenuIds() {
    }
}
