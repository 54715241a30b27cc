package unnamed;

/** STAND-IN for a text context menu's builder (SwitchLambda kinds 25 and 28): its items, and separators between groups. */
public final class ContextMenuBuilder {
    public final Menu items = new Menu();

    public void separator() {
        this.items.add(MenuSeparators.DEFAULT);
    }
}
