// Stand-in for Compose UI's ImageVectorCache.Key (see README "Stand-ins"): a vector drawable by
// theme and resource id.
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class PainterKey {
    public final Resources.Theme theme;
    public final int resId;

    public PainterKey(Resources.Theme theme, int resId) {
        this.theme = theme;
        this.resId = resId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PainterKey && ((PainterKey) other).resId == this.resId
                && Objects.equals(((PainterKey) other).theme, this.theme);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.theme) * 31 + this.resId;
    }
}
