package unnamed;

import java.util.Objects;

/**
 * What a key signature button's staff shows (SwitchLambda kind 13, TensorUtils' key signature
 * area): its size in dp, theme and notation style, the clef and key, and whether it is
 * highlighted.
 */
public final class KeySignatureConfig {
    public final float width;
    public final float height;
    public final boolean dark;
    public final NotationStyle style;
    public final ActionKind clef;
    public final KeySignature key;
    public final boolean showHighlight;

    public KeySignatureConfig(float width, float height, boolean dark, NotationStyle style, ActionKind clef, KeySignature key, boolean showHighlight) {
        this.width = width;
        this.height = height;
        this.dark = dark;
        this.style = style;
        this.clef = clef;
        this.key = key;
        this.showHighlight = showHighlight;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeySignatureConfig)) {
            return false;
        }
        KeySignatureConfig that = (KeySignatureConfig) other;
        return Float.compare(width, that.width) == 0 && Float.compare(height, that.height) == 0 && dark == that.dark
                && style == that.style && clef == that.clef && key == that.key && showHighlight == that.showHighlight;
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, dark, style, clef, key, showHighlight);
    }
}
