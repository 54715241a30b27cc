package unnamed;

/** STAND-IN (see ContextMenuItems): a separator. */
public final class SeparatorItem {
}
