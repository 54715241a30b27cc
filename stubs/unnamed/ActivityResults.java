/*
 * Keeps the first contract and callback it gets, unlike androidx, which uses the latest.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function1;

/** STAND-IN (bag): androidx.activity.compose's rememberLauncherForActivityResult. */
public final class ActivityResults {
    private ActivityResults() {
    }

    public static ResultLauncher rememberLauncher(PermissionContract contract, Function1 onResult, Composer composer) {
        Context context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new ResultLauncher(context, contract, onResult);
            composer.updateRememberedValue(remembered);
        }
        return (ResultLauncher) remembered;
    }
}
