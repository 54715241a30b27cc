/*
 * Composes one leaderboard cell's text in a box sized exactly to the cell's width and height,
 * whose centring measure policy places the text in the middle. The text's size grows with the
 * scale and its weight follows the bold flag. The text colour is read from the theme palette at
 * each composition.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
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
 * The text of one leaderboard cell (LeaderboardKt.leaderboardCell): centred in the cell's width
 * and height, on one line, 12 at scale 1, bold for a "bold:" cell, in the table's text colour.
 */
public final class LeaderboardCellContent implements Function2<Composer, Integer, Unit> {
    public final float scale;
    public final boolean bold;
    public final float width;
    public final float height;
    public final String text;

    public LeaderboardCellContent(float scale, boolean bold, float width, float height, String text) {
        this.scale = scale;
        this.bold = bold;
        this.width = width;
        this.height = height;
        this.text = text;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Skipped like the card body when no input changed and the composer may skip.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // TextAlign.Center centres lines within the text's own bounds, while the box centres the
        // text in the cell.
        TextStyle style = new TextStyle(ThemeColorPalette.INSTANCE.textColor.value, 0L, null, 0L, 0L, TextAlign.Center, 0,
                0L, null, 0x70882);
        String shown = this.text;
        FontWeight weight = this.bold ? FontWeight.Bold : FontWeight.Normal;
        // Font size scales linearly: at scale 1.5 a cell's text is 18.
        float fontSize = 12f * this.scale;
        Function2<Composer, Integer, Unit> content = (c, ch) -> {
            CrashReporter.Text(shown, fontSize, null, weight, style, 0, false, 1, 1, c, 0, 0x104);
            return Unit.INSTANCE;
        };
        // size pins the box to exactly width by height, whatever the text's length.
        LayoutKt.Layout(content, SizeKt.size(Modifier.Companion, this.width, this.height),
                BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false), composer, 0, 0);
        return Unit.INSTANCE;
    }
}
