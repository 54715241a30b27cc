package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import java.io.IOException;
import java.io.InputStream;

import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to the Kotlin runtime (InputStream.readBytes) and to kotlinx.coroutines (coroutineScope);
 * h and i are the app's composables (AppDescriptionContent's icon and text).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class u41 {
    private u41() {
    }

    /** InputStream.readBytes(). */
    public static byte[] U(InputStream stream) throws IOException {
        return ByteStreamsKt.readBytes(stream);
    }

    /** An other app's icon on the about screen (AppDescriptionContent): the drawable, 48 dp square. */
    public static void h(int drawable, int changed, Composer composer) {
        ClefWizardContent.Image(UiUtils.loadVectorOrBitmapResource(drawable, 0, composer), null,
                SizeKt.size(Modifier.Companion, 48f), null, ContentScale.Fit, 1f, null, composer, 0, 8);
    }

    /** Its description under it: the string, in the theme's text colour. */
    public static void i(int string, int changed, Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        TextStyle style = new TextStyle(ThemeColorPalette.primaryTextColor.forTheme(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
        CrashReporter.Text(context.getString(string), 16f, PaddingKt.padding(Modifier.Companion, 0f, 4f, 0f, 16f), null, style,
                0, true, 0, 0, composer, 0, 0x1e8);
    }

    /** CoroutineScopeKt.coroutineScope(block) with the caller's continuation. */
    public static Object o(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
