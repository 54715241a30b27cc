package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.TextStyle;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The note-reading drill's header (UiHelpers.DrillHeader through ComposeHelpers.drillHeader), in
 * its plainest form: one row with the questions answered of the drill's count (if it has one), the score, the
 * mistakes and the stars once rated, and the drill's state once it is complete.
 */
public final class DrillHeaderView {
    private DrillHeaderView() {
    }

    public static void show(DrillMode drillType, CustomProgram program, int stars, int maxStars, int questionCount,
            int answeredCount, boolean inProgress, boolean complete, int score, int mistakeCount, ColorPair color,
            Long startTime, Long endTime, Function0 onPendingAction, Modifier modifier, Composer composer, int changed) {
        // The texts in the theme's text colour (black, white in the dark theme).
        boolean dark = composer.consume(ThemeLocals.LocalIsDarkTheme);
        TextStyle style = new TextStyle(ThemeColorPalette.primaryTextColor.forTheme(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214);
        Modifier row = PaddingKt.padding(SizeKt.fillMaxWidth(modifier != null ? modifier : Modifier.Companion, 1f), 8f);
        LayoutKt.Layout((c, ignored) -> {
            // A drill with no count (an arcade drill, a custom drill of endless questions) shows the answers alone.
            BasicTextKt.BasicText(questionCount > 0 ? answeredCount + "/" + questionCount : String.valueOf(answeredCount), null, style, 0, false, 0, 0, c, 0, 122);
            BasicTextKt.BasicText(String.valueOf(score), null, style, 0, false, 0, 0, c, 0, 122);
            BasicTextKt.BasicText(String.valueOf(mistakeCount), null, style, 0, false, 0, 0, c, 0, 122);
            // The stars once the drill has rated them (ScoreData.maxStars; an arcade drill has none).
            c.startReplaceGroup(maxStars > 0 ? 1 : 0);
            if (maxStars > 0) {
                BasicTextKt.BasicText(stars + "/" + maxStars, null, style, 0, false, 0, 0, c, 0, 122);
            }
            c.endReplaceGroup();
            return Unit.INSTANCE;
        }, row, RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 0),
                composer, 0, 0);
    }
}
