package unnamed;

/**
 * STAND-IN: Compose's generic font family (GenericFontFamily: "sans-serif", "serif", ...), made by
 * the merged AppUiUtils.namedFont: its family name and the loader that makes its typeface.
 */
public final class NamedFont {
    public final String name;
    public final FontLoader loader;

    public NamedFont(String name, FontLoader loader) {
        this.name = name;
        this.loader = loader;
    }
}
