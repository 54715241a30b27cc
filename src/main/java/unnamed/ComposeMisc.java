package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged class: its Compose UI members (setting the key hash on a layout node) and outlined
 * arithmetic are here; they hand on to the canonical code (see docs/names.md). Other parts add
 * their own members.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeMisc {
    private ComposeMisc() {
    }

    /** ComposeHelpers.setCompositeKeyHash. */
    public static void updateKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }

    /** Outlined float arithmetic: (total - count * each) / parts, e.g. the width left per part. */
    public static float divideRemaining(float count, float each, float total, float parts) {
        return (total - count * each) / parts;
    }
}
