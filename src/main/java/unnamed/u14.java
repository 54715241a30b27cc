package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged class: its Compose UI members (setting the key hash on a layout node) and an outlined
 * Kotlin string template are here; they hand on to the canonical code (see docs/names.md). Other
 * parts add their own members.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class u14 {
    private u14() {
    }

    /** ComposeHelpers.setCompositeKeyHash. */
    public static void p(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }

    /** An outlined string template's end: the builder, then the separator and the value. */
    public static String m(StringBuilder builder, String separator, Object value) {
        return builder.append(separator).append(value).toString();
    }
}
