package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members
 * here are the Kotlin runtime's (kotlin.jvm.internal.Intrinsics), handing on to it; other
 * parts add their own members.
 */
public final class sm2 {
    /**
     * A settings screen's list (the exercise options, ScreenComposables.ExerciseScreen): the items
     * the builder registers (RegistryHolder, the lazy list's DSL) composed one under the other in a
     * scrolling column, as wide as the width given (NaN: the whole width), each under its key (the
     * exercise options' list in their screen, GraphRequestUtils.optionsItem). The screen's name, the
     * view model, the list state and the flag are not read here.
     */
    public static void h(String screenName, Object viewModel, Modifier modifier, Object listState, float width,
            boolean enabled, Function1 content, Composer composer, int changed) {
        RegistryHolder items = new RegistryHolder(content);
        Modifier base = modifier != null ? modifier : Modifier.Companion;
        Modifier sized = Float.isNaN(width) ? SizeKt.fillMaxWidth(base, 1f) : SizeKt.width(base, width);
        Modifier list = ScrollKt.verticalScroll(sized, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
        LayoutKt.Layout((c, ignored) -> {
            MutableIntervalList intervals = items.registry;
            for (int index = 0; index < intervals.getSize(); index++) {
                IntervalList.Interval interval = intervals.get(index);
                KeyedPair pair = (KeyedPair) interval.getValue();
                c.startMovableGroup(-1151032995, items.getKey(index));
                pair.item.invoke(new SlideTransitionSpecs(), Integer.valueOf(index - interval.getStartIndex()), c, Integer.valueOf(0));
                c.endMovableGroup();
            }
            return Unit.INSTANCE;
        }, list, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0), composer, 0, 0);
    }


    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void f0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.areEqual. */
    public static boolean u(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    private sm2() {
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier R(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
