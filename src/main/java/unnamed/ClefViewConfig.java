package unnamed;

import java.util.Objects;
import java.util.Set;

/**
 * What the clef chooser's staff shows (SwitchLambda kind 4): its size in dp, theme and notation
 * style, the clefs in a row, those selected, and whether a clef whose selection is changing is
 * highlighted.
 */
public final class ClefViewConfig {
    public final float width;
    public final float height;
    public final boolean dark;
    public final NotationStyle style;
    public final KindList kinds;
    public final Set selected;
    public final boolean showHighlight;

    public ClefViewConfig(float width, float height, boolean dark, NotationStyle style, KindList kinds, Set selected, boolean showHighlight) {
        this.width = width;
        this.height = height;
        this.dark = dark;
        this.style = style;
        this.kinds = kinds;
        this.selected = selected;
        this.showHighlight = showHighlight;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClefViewConfig)) {
            return false;
        }
        ClefViewConfig that = (ClefViewConfig) other;
        return Float.compare(width, that.width) == 0 && Float.compare(height, that.height) == 0 && dark == that.dark
                && style == that.style && kinds.equals(that.kinds) && selected.equals(that.selected) && showHighlight == that.showHighlight;
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, dark, style, kinds, selected, showHighlight);
    }
}
