// Stand-in for Compose Material 3's androidx.compose.material3.AndroidAlertDialog_androidKt (Material
// 3 cannot be had here; see README "Stand-ins"): BasicAlertDialog. The host has no dialog windows:
// the dialog is drawn over the screen it is composed in, its content centred on a scrim that fills
// the space; a tap on the scrim (outside the content) dismisses it when its properties allow.
package androidx.compose.material3;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AndroidAlertDialog_androidKt {
    private AndroidAlertDialog_androidKt() {
    }

    public static void BasicAlertDialog(Function0<Unit> onDismissRequest, Modifier modifier, DialogProperties properties,
            Function2 content, Composer composer, int changed) {
        composer.startReplaceGroup(1888620178);
        Modifier scrim = BackgroundKt.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorKt.Color(0x99000000),
                RectangleShapeKt.getRectangleShape());
        if (properties.dismissOnClickOutside) {
            scrim = ClickableKt.clickable(scrim, true, null, null, onDismissRequest);
        }
        LayoutKt.Layout((c, ignored) -> {
            // The content takes its own taps, so they do not reach the scrim.
            LayoutKt.Layout(content, ClickableKt.clickable(modifier, true, null, null, () -> Unit.INSTANCE),
                    BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), c, 0, 0);
            return Unit.INSTANCE;
        }, scrim, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false), composer, 0, 0);
        composer.endReplaceGroup();
    }
}
