package unnamed;

import androidx.compose.ui.graphics.Color;

/**
 * One colour of the app's theme in its two forms: for the light theme and for the dark theme
 * (Compose Color values, packed longs). The screens resolve it by the dark-theme flag they read
 * from ThemeLocals.LocalIsDarkTheme: forTheme(dark). The other method names are the names callers
 * use for the same choice.
 */
public final class ColorPair {
    public final long light;

    /** The light colour under the switch scheme's name for it. */
    public final long a;
    public final long dark;
    /** The light-theme colour, read where a screen draws without a theme flag. */
    public final long color;
    /** The light-theme colour, read as value where the pair stands for one colour. */
    public final long value;

    public ColorPair(long light, long dark) {
        this.light = light;
        this.a = light;
        this.dark = dark;
        this.color = light;
        this.value = light;
    }

    /** The dark colour under the dark theme, else the light one. */
    public long forTheme(boolean dark) {
        return dark ? this.dark : this.light;
    }

    public long select(boolean dark) {
        return forTheme(dark);
    }

    public long get(boolean dark) {
        return forTheme(dark);
    }

    public long resolve(boolean dark) {
        return forTheme(dark);
    }

    public long pick(boolean dark) {
        return forTheme(dark);
    }

    /** The second colour when the flag is set (a wizard step's active state), else the first. */
    public long forState(boolean active) {
        return forTheme(active);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorPair)) {
            return false;
        }
        ColorPair pair = (ColorPair) other;
        return light == pair.light && dark == pair.dark;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(light) * 31 + Long.hashCode(dark);
    }

    @Override
    public String toString() {
        return "ColorPair(light=" + Color.toString(light) + ", dark=" + Color.toString(dark) + ")";
    }
}
