package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members
 * here are the Kotlin runtime's (kotlin.jvm.internal.Intrinsics), handing on to it; other
 * parts add their own members.
 */
public final class sm2 {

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
