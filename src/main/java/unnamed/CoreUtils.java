package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members
 * here are the Kotlin runtime's (kotlin.jvm.internal.Intrinsics) and Compose UI's (clip), handing
 * on to them, and Compose foundation's selection magnifier (withGestures); other parts add their own members (Duration.parseIsoString, pointer input).
 */
public final class CoreUtils {

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** ClipKt.clip. */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /**
     * Compose foundation's animatedSelectionMagnifier: modifier with the platform magnifier the
     * block makes for the selection's centre (the host has none, so the block adds nothing).
     */
    public static Modifier withGestures(Modifier modifier, GestureBlock block) {
        return modifier.then(block.invoke(block.center));
    }
}
