package unnamed;

/** STAND-IN: Compose's GenericFontFamily: a system font family by name ("sans-serif", "serif", ...). */
public final class FontFamilySpec {
    public final String name;

    public FontFamilySpec(String name) {
        this.name = name;
    }
}
