package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The Compose runtime members of this merged helper class: each hands on to
 * ComposableLambdaKt.rememberComposableLambda (key, tracked, block, composer, changed), with the
 * arguments the compiler passes and R8 dropped (tracked = true, changed = 54).
 */
public final class ComposableLambdas {

    public static ComposableLambda create(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
