package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Holder: kotlin.collections' joinToString, as the outlined $default call the code names: each
 * bit of the mask leaves one argument at its default (1 separator ", ", 2 prefix "", 4 postfix
 * "", 8 limit -1, 16 truncated "...", 32 transform null).
 */
public final class IterableJoiner {
    private IterableJoiner() {
    }

    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }
}
