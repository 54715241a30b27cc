package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.selection.SelectableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import kotlin.Unit;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to the Kotlin runtime (listOf, buildList, lazy). Other parts add their own members
 * (selectable, pointer gestures).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class au6 {
    private au6() {
    }

    /** CollectionsKt.listOf(element). */
    public static List D(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.listOf(vararg elements). */
    public static List E(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** buildList's first step: CollectionsKt.createListBuilder. */
    public static List q() {
        return CollectionsKt.createListBuilder();
    }

    /** buildList's last step: CollectionsKt.build. */
    public static List h(List builder) {
        return CollectionsKt.build(builder);
    }

    /** LazyKt.lazy(mode, initializer). */
    public static Lazy B(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** selectable; bit 3 of mask set means enabled was left out (true), bit 4 that role was (none). */
    public static Modifier M(Modifier modifier, boolean selected, MutableInteractionSource interactionSource,
            Indication indication, boolean enabled, Role role, Function0<Unit> onClick, int mask) {
        return SelectableKt.selectable(modifier, selected, interactionSource, indication, (mask & 8) != 0 || enabled,
                (mask & 0x10) != 0 ? null : role, onClick);
    }
}
