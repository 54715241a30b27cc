package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/** Holder: rememberSaveable(inputs, init) without a key (the app's copy, CommonUtilsKt.rememberKeyed). */
public final class SaveableHelpers {
    private SaveableHelpers() {
    }

    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        return CommonUtilsKt.rememberKeyed(0, inputs, init, composer, changed);
    }
}
