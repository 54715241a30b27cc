// Stand-in for Compose UI's androidx.compose.ui.text.font.ResourceFont (Compose UI cannot be had
// here; see README "Stand-ins"): a font in the app's res/font.
package androidx.compose.ui.text.font;

/**
 * Holds only the resource id, weight and style. Compose's ResourceFont also has a loading strategy
 * and variation settings.
 */
public final class ResourceFont implements Font {
    private final int resId;
    private final FontWeight weight;
    private final int style;

    public ResourceFont(int resId, FontWeight weight, int style) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
    }

    public int getResId() {
        return this.resId;
    }

    @Override
    public FontWeight getWeight() {
        return this.weight;
    }

    @Override
    public int getStyle() {
        return this.style;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ResourceFont)) {
            return false;
        }
        ResourceFont font = (ResourceFont) other;
        return font.resId == this.resId && font.weight.equals(this.weight) && font.style == this.style;
    }

    @Override
    public int hashCode() {
        return (this.resId * 31 + this.weight.hashCode()) * 31 + this.style;
    }
}
