package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The option rows of an options list (MultiCaseComposable case 1) and their length tokens. The code
 * gives the tokens no values: they are plain readable ones, chosen for their role (docs/names.md).
 */
public final class OptionRows {
    public static final Length rowEndPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length rowStartPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);

    private OptionRows() {
    }

    /**
     * One option: its label in the colour given, padded by start and end, with the icon (a tick;
     * 0: none) at its end; a tap runs onClick. chosen is shown by the icon.
     */
    public static void optionRow(AnnotatedString label, long color, int icon, Length start, Length end, Boolean chosen,
            Function0 onClick, Composer composer, int changed) {
        SizeResolver sizes = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
        Modifier row = PaddingKt.padding(ClickableKt.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1f), true, null, null, onClick),
                sizes.resolveSize(start), 8f, sizes.resolveSize(end), 8f);
        LayoutKt.Layout((c, ch) -> {
            CrashReporter.Text(label.getText(), 16f, null, null, new TextStyle(color, 0L, null, 0L, 0L, 0, 0, 0L, null, 0x78886),
                    0, false, 0, 0, c, 0, 0x1ec);
            c.startReplaceGroup(icon != 0 ? 1 : 0);
            if (icon != 0) {
                ImageKt.Image(UiUtils.loadVectorOrBitmapResource(icon, 0, c), null, SizeKt.size(Modifier.Companion, 24f),
                        Alignment.Center, ContentScale.Fit, 1f, null, c, 0, 0);
            } else {
                sy5.g(c, SizeKt.size(Modifier.Companion, 24f));
            }
            c.endReplaceGroup();
            return Unit.INSTANCE;
        }, row, RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 0), composer, 0, 0);
    }
}
