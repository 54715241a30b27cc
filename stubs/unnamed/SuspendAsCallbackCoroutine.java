// Stand-in for androidx.core's ResourcesCompat.ColorStateListCacheKey (see README "Stand-ins"),
// under the name R8 left it: the (Resources, Theme) pair a cached colour state list belongs to.
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class SuspendAsCallbackCoroutine {
    public final Resources resources;
    public final Resources.Theme theme;

    public SuspendAsCallbackCoroutine(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SuspendAsCallbackCoroutine && ((SuspendAsCallbackCoroutine) other).resources.equals(this.resources)
                && Objects.equals(((SuspendAsCallbackCoroutine) other).theme, this.theme);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.resources, this.theme);
    }
}
