package unnamed;

/** STAND-IN (see ContextMenuItems): the separator entry a menu scope adds. */
public final class MenuSeparators {
    public static final SeparatorItem DEFAULT = new SeparatorItem();

    private MenuSeparators() {
    }
}
