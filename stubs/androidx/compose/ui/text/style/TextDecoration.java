// Stand-in for Compose UI's androidx.compose.ui.text.style.TextDecoration (Compose UI cannot be had
// here; see README "Stand-ins").
package androidx.compose.ui.text.style;

/** Lines drawn with the text: a mask of underline and line-through. */
public final class TextDecoration {
    public static final TextDecoration None = new TextDecoration(0);
    public static final TextDecoration Underline = new TextDecoration(1);
    public static final TextDecoration LineThrough = new TextDecoration(2);

    private final int mask;

    private TextDecoration(int mask) {
        this.mask = mask;
    }

    public int getMask() {
        return this.mask;
    }

    public boolean contains(TextDecoration other) {
        return (this.mask | other.mask) == this.mask;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextDecoration && ((TextDecoration) other).mask == this.mask;
    }

    @Override
    public int hashCode() {
        return this.mask;
    }
}
