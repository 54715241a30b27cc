package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The leaderboard header's parts (ModeCard): a podium place (its rank over the player's name and
 * score; empty while no entry holds it), the button that opens the account (shown while the user
 * has none), and the user's own entry row (rank, name, score; smaller while the header is
 * compact).
 */
public final class LeaderboardComponents {
    private LeaderboardComponents() {
    }

    private static TextStyle style(Composer composer) {
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        return new TextStyle(ThemeColorPalette.primaryTextColor.forTheme(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
    }

    /** Podium place rank; bit 2 of defaults: modifier left out. */
    public static void PodiumItem(int rank, LeaderboardEntry entry, Modifier modifier, Composer composer, int changed, int defaults) {
        TextStyle style = style(composer);
        Modifier base = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        LayoutKt.Layout((c, ignored) -> {
            CrashReporter.Text(String.valueOf(rank), 24f, null, FontWeight.Bold, style, 0, true, 1, 0, c, 0, 0x124);
            c.startReplaceGroup(entry != null ? 1 : 0);
            if (entry != null) {
                CrashReporter.Text(entry.userName, 14f, null, null, style, 0, true, 1, 0, c, 0, 0x12C);
                CrashReporter.Text(String.valueOf(entry.score), 14f, null, FontWeight.Bold, style, 0, true, 1, 0, c, 0, 0x124);
            }
            c.endReplaceGroup();
            return Unit.INSTANCE;
        }, base, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0), composer, 0, 0);
    }

    /** The button that opens the account ("My account"), a tap runs onClick. */
    public static void AccountButton(Function0 onClick, Modifier modifier, Composer composer, int changed) {
        android.content.Context context = (android.content.Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        Modifier button = PaddingKt.padding(ClickableKt.clickable(modifier != null ? modifier : Modifier.Companion, true, null, null, () -> {
            onClick.invoke();
            return Unit.INSTANCE;
        }), 12f, 8f);
        CrashReporter.Text(context.getString(com.zalberio.completemusicreadingtrainer.R.string.menu_my_account), 16f, button,
                FontWeight.Bold, style(composer), 0, true, 1, 0, composer, 0, 0x120);
    }

    /** The user's own entry: rank, name and score in a row; compact: smaller text. */
    public static void EntryRow(LeaderboardEntry entry, boolean highlighted, boolean compact, Modifier modifier, Composer composer,
            int changed, int defaults) {
        TextStyle style = style(composer);
        float size = compact ? 14f : 16f;
        LayoutKt.Layout((row, ignored) -> {
            CrashReporter.Text(entry.rank + ". " + entry.userName, size, PaddingKt.padding(Modifier.Companion, 0f, 0f, 16f, 0f),
                    highlighted ? FontWeight.Bold : null, style, 0, true, 1, 0, row, 0, 0x120);
            CrashReporter.Text(String.valueOf(entry.score), size, null, FontWeight.Bold, style, 0, true, 1, 0, row, 0, 0x124);
            return Unit.INSTANCE;
        }, modifier != null ? modifier : Modifier.Companion, RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 0),
                composer, 0, 0);
    }
}
