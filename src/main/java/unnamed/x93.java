package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The Compose runtime members of this merged helper class: each hands on to
 * ComposableLambdaKt.rememberComposableLambda (key, tracked, block, composer, changed), with the
 * arguments the compiler passes and R8 dropped (tracked = true, changed = 54).
 */
public final class x93 {

    public static ComposableLambda J(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** Kotlin's mapOf(vararg pairs). */
    public static Map F(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** Kotlin's Map.getValue(key): the value, or NoSuchElementException where the key is missing. */
    public static Object u(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    /** Coil's Size(width, height) in pixels (the image request's size; DefaultDispatcherKey). */
    public static android.util.Size g(int width, int height) {
        return new android.util.Size(width, height);
    }
}
