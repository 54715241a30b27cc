/*
 * Composes a leaderboard's title block as a column whose width follows its widest line. One
 * centred style in the palette's text colour serves every line, and each font size is a fixed base
 * times scale. Each optional line sits in its own replace group, so the slot layout stays
 * consistent whether or not the line is shown.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The title block of a leaderboard (LeaderboardKt.leaderboardTitle): the title in bold, then the
 * subtitle and the detail line when there are, centred, in the table's text colour (16, 13 and 12
 * at scale 1).
 */
public final class LeaderboardTitleContent implements Function2<Composer, Integer, Unit> {
    public final float scale;
    public final String title;
    public final String subtitle;
    public final String detail;

    public LeaderboardTitleContent(float scale, String title, String subtitle, String detail) {
        this.scale = scale;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // This one style is shared by all three lines so that colour and centring agree.
        TextStyle style = new TextStyle(ThemeColorPalette.INSTANCE.textColor.value, 0L, null, 0L, 0L, TextAlign.Center, 0,
                0L, null, 0x70882);
        // The fields are copied to locals so the lambda captures values rather than this.
        float scale = this.scale;
        String title = this.title;
        String subtitle = this.subtitle;
        String detail = this.detail;
        Function2<Composer, Integer, Unit> lines = (c, ch) -> {
            // At scale 1.4, for example, the sizes become 22.4, 18.2 and 16.8.
            CrashReporter.Text(title, 16f * scale, null, FontWeight.Bold, style, 0, true, 0, 0, c, 0, 0x1a4);
            if (subtitle != null) {
                // The shown and absent branches use distinct keys. When subtitle switches between
                // null and text, this lets the composer replace the group instead of mismatching
                // the detail line's slots.
                c.startReplaceGroup(1);
                CrashReporter.Text(subtitle, 13f * scale, null, null, style, 0, true, 0, 0, c, 0, 0x1ac);
                c.endReplaceGroup();
            } else {
                // An empty group keeps the group count the same when the subtitle is absent.
                c.startReplaceGroup(2);
                c.endReplaceGroup();
            }
            if (detail != null) {
                c.startReplaceGroup(3);
                CrashReporter.Text(detail, 12f * scale, null, null, style, 0, true, 0, 0, c, 0, 0x1ac);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(4);
                c.endReplaceGroup();
            }
            return Unit.INSTANCE;
        };
        LayoutKt.Layout(lines, Modifier.Companion, ColumnKt.columnMeasurePolicy(Arrangement.Top,
                Alignment.CenterHorizontally, composer, 0), composer, 0, 0);
        return Unit.INSTANCE;
    }
}
