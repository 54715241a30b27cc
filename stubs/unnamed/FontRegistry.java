package unnamed;

/** STAND-IN: Compose's font family registry R8 merged into AppUiUtils.namedFont: its loader. */
public final class FontRegistry {
    public final FontLoader loader;

    public FontRegistry(FontLoader loader) {
        this.loader = loader;
    }
}
