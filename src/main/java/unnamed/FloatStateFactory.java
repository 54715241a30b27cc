package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The Compose runtime members of this merged helper class: create = mutableFloatStateOf; the
 * lambda factories hand on to ComposableLambdaKt.rememberComposableLambda with the arguments the
 * compiler passes and R8 dropped (tracked = true, changed = 54).
 */
public final class FloatStateFactory {

    public static MutableFloatState create(float value) {
        return PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    public static ComposableLambda rememberComposable(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** An image request's size in pixels (Coil's Size; android.util.Size stands in). */
    public static android.util.Size size(int width, int height) {
        return new android.util.Size(width, height);
    }
}
