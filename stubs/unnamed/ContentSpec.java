package unnamed;

/**
 * STAND-IN: a context menu's colours (Compose foundation's ContextMenuColors: background, text,
 * icon, disabled text, disabled icon; ComposeBlockLambda 5 hands them to the menu's items).
 */
public final class ContentSpec {
    public final long background;
    public final long text;
    public final long icon;
    public final long disabledText;
    public final long disabledIcon;

    public ContentSpec(long background, long text, long icon, long disabledText, long disabledIcon) {
        this.background = background;
        this.text = text;
        this.icon = icon;
        this.disabledText = disabledText;
        this.disabledIcon = disabledIcon;
    }
}
