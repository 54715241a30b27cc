/*
 * Builds the achievements list as a Compose function. invoke reads the dark-theme flag and derives
 * two text styles and a card colour from it. It then lays out a vertically scrolling column with
 * one rounded card row per item; each row holds the icon next to a column of title, description
 * and status text. The constructor sets the fields once, and composition only reads them.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content of the achievements screen (kind 0, AppUtil.achievementsScreen): the achievements
 * in a column that scrolls, each with its icon (faded while locked), title, description, status
 * line and progress. density is the screen's SizeResolver.
 */
public final class AchievementsContent implements Function2<Composer, Integer, Unit> {
    public final SizeResolver density;
    /**
     * Each element is cast to AchievementItem during composition, so an element of any other type
     * throws ClassCastException.
     */
    public final List items;
    public final byte kind;

    public AchievementsContent(SizeResolver density, List items, byte kind) {
        this.density = density;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When (changed & 3) == 2, the caller reported no parameter change, and the composer may
        // skip the body and keep the previous output.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Every colour below comes from this flag through forTheme, so a theme switch recomposes
        // with the other variant.
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        TextStyle titleStyle = new TextStyle(ThemeColorPalette.primaryTextColor.forTheme(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
        TextStyle textStyle = new TextStyle(ThemeColorPalette.secondaryTextColor.forTheme(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
        long surface = ColorPalette.cardBackground.forTheme(dark);
        // The scroll state is remembered and starts at 0, so the list keeps its scroll position
        // across recompositions.
        Modifier list = ScrollKt.verticalScroll(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 8f),
                ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
        LayoutKt.Layout((c, ignored) -> {
            for (Object element : this.items) {
                AchievementItem item = (AchievementItem) element;
                // Keying a movable group by the item id keeps each row's composition state with
                // its item when the list order changes.
                c.startMovableGroup(1254779405, item.id);
                // Modifier order matters here. The outer 8 padding is a margin outside the card,
                // the background paints the rounded 8 shape, and the inner 12 padding insets the
                // content within the card.
                Modifier row = PaddingKt.padding(BackgroundKt.background(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 8f),
                        surface, RoundedCornerShapeKt.RoundedCornerShape(8f)), 12f);
                LayoutKt.Layout((r, i) -> {
                    // The icon is 48 square with 12 end padding before the text. It is drawn at
                    // alpha 0.4 while locked and 1 when unlocked.
                    ImageKt.Image(UiUtils.loadVectorOrBitmapResource(item.iconRes, 0, r), null,
                            PaddingKt.padding(SizeKt.size(Modifier.Companion, 48f), 0f, 0f, 12f, 0f), Alignment.Center,
                            ContentScale.Fit, item.unlocked ? 1f : 0.4f, null, r, 0, 0);
                    LayoutKt.Layout((t, j) -> {
                        CrashReporter.Text(item.title, 16f, null, FontWeight.Bold, titleStyle, 0, true, 0, 0, t, 0, 0x1E4);
                        CrashReporter.Text(item.description, 14f, null, null, textStyle, 0, true, 0, 0, t, 0, 0x1EC);
                        // Progress is appended only when percent is non-null. For example, status
                        // "Locked" with percent 40 gives "Locked (40%)".
                        String status = item.percent != null ? item.status + " (" + item.percent + "%)" : item.status;
                        CrashReporter.Text(status, 12f, null, null, textStyle, 0, true, 0, 0, t, 0, 0x1EC);
                        return Unit.INSTANCE;
                    }, Modifier.Companion, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, r, 0), r, 0, 0);
                    return Unit.INSTANCE;
                }, row, RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, c, 0), c, 0, 0);
                // Each startMovableGroup in the loop needs this matching end, or the composer's
                // groups go out of balance.
                c.endMovableGroup();
            }
            return Unit.INSTANCE;
        }, list, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
        return Unit.INSTANCE;
    }
}
