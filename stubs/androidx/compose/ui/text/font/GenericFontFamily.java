// Stand-in for Compose UI's androidx.compose.ui.text.font.GenericFontFamily (Compose UI cannot be
// had here; see README "Stand-ins"): a family the platform knows by name.
package androidx.compose.ui.text.font;

public final class GenericFontFamily extends FontFamily {
    private final String name;

    GenericFontFamily(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
