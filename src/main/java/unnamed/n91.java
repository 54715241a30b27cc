package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

/**
 * R8-merged static bag. The members here: p = currentCompositeKeyHashCode
 * (ComposablesKt.getCurrentCompositeKeyHashCode, the Compose runtime) and W = Color.copy(alpha)
 * (Compose UI), C = persistentListOf(vararg) and P = toPersistentList (kotlinx.collections.immutable).
 * Other parts add their own members.
 */
public final class n91 {

    public static long p(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
    }

    /** Color.copy(alpha = alpha). */
    public static long W(long color, float alpha) {
        return Color.copy(color, alpha);
    }

    /** persistentListOf(vararg elements) */
    public static PersistentList C(Object[] elements) {
        return ExtensionsKt.persistentListOf(elements);
    }

    /** elements.toPersistentList() */
    public static PersistentList P(Iterable elements) {
        return ExtensionsKt.toPersistentList(elements);
    }
}
