package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to the Kotlin runtime (Int.toDuration), to kotlinx.collections.immutable's index checks
 * and to Compose UI (clip). Other parts add their own members (Spacer, rememberSaveable, text's
 * line checks, ...).
 */
public final class sy5 {
    private sy5() {
    }

    /** DurationKt.toDuration(value, unit): the Duration's raw value. */
    public static long T(int value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }

    /** An element index of a list of this size: IndexOutOfBoundsException outside 0 until size. */
    public static void m(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /** A position index of a list of this size: IndexOutOfBoundsException outside 0 to size. */
    public static void t(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /** ClipKt.clip. */
    public static Modifier w(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** Box(modifier) without content (TensorUtils' key signature area). */
    public static void g(androidx.compose.runtime.Composer composer, Modifier modifier) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, 0);
    }
}
