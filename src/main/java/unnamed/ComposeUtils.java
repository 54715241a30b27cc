package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members
 * here are the Kotlin runtime's (kotlin.jvm.internal.Intrinsics, outlined string templates) and
 * Compose UI's (materializeModifier, clip), handing on to them; other parts add their own members
 * (rememberSaveable = CommonUtilsKt.rememberKeyed, text and material members, the screen
 * scaffold). Also a preferences store's getOrDefault (SwitchLambda kind 12, its stand-in store).
 */
public final class ComposeUtils {

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    private ComposeUtils() {
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier resolveModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier resolve(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ClipKt.clip. */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** An outlined string template: first then second. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** An outlined string template: first, the separator, then second. */
    public static String join(Object first, String separator, Object second) {
        return first + separator + second;
    }

    /** A preferences entry, or the default when the key is not set (SwitchLambda kind 12). */
    public static Object getOrDefault(PrefsEditor prefs, KeyHolder key, Object defaultValue) {
        Object value = prefs.get(key);
        return value == null ? defaultValue : value;
    }
}
