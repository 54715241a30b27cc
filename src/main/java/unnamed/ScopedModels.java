package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** Holder: rememberSaveable under the results screen's name (CommonUtilsKt.rememberKeyed). */
public final class ScopedModels {
    private ScopedModels() {
    }

    public static Object remember(int hash, Object[] inputs, Function0 init, Composer composer, int changed) {
        return CommonUtilsKt.rememberKeyed(hash, inputs, init, composer, changed);
    }
}
