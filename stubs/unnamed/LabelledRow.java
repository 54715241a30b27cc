package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * STAND-IN: a library's labelled control row R8 merged into AppUiUtils' statics
 * (AppUiUtils.composableLambdaOff; ComposeLambdaBody kind 2, which no file builds, calls n with
 * the label, the enabled flag, the row's scope, its callbacks and the composer). Composed, it
 * emits nothing.
 */
public final class LabelledRow {
    public void n(String label, Boolean enabled, iu0 scope, CallbackTriple content, Function0 onClick, Composer composer, int changed) {
    }
}
