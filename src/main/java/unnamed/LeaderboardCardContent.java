/*
 * Composes one leaderboard card. When Compose cannot skip it and content is loaded, it stacks the
 * title block over the table, both at the card's scale, in a full-size column centred both ways.
 * The skip check runs before the null check, so a skipped call keeps whatever was last composed.
 */
package unnamed;

import android.content.res.Resources;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The custom-program leaderboard screen's body (CommonUtilsKt.renderLeaderboardCard): the board's
 * title block (the program's title, the subtitle) over its table (LeaderboardKt), at the card's
 * scale, centred; nothing while the content is not loaded.
 */
public final class LeaderboardCardContent implements Function2<Composer, Integer, Unit> {
    public final SizeResolver sizeResolver;
    public final float scale;
    public final LeaderboardContent content;
    public final CustomProgramViewModel3 viewModel;
    public final PaddingProvider metrics;
    public final Resources resources;

    public LeaderboardCardContent(SizeResolver sizeResolver, float scale, LeaderboardContent content,
            CustomProgramViewModel3 viewModel, PaddingProvider metrics, Resources resources) {
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.content = content;
        this.viewModel = viewModel;
        this.metrics = metrics;
        this.resources = resources;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Compose's skip rule: low bits equal to 2 mean no argument changed, so the group may be
        // skipped; bit 0 set forces the body to run.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        LeaderboardContent shown = this.content;
        // While nothing is loaded no layout is emitted, so the card shows empty.
        if (shown == null) {
            return Unit.INSTANCE;
        }
        // Title first, then table: the column places children in call order.
        Function2<Composer, Integer, Unit> column = (c, ch) -> {
            LeaderboardKt.leaderboardTitle(this.scale, shown.title, shown.subtitle, null, false, null, c, 0, 0x38);
            LeaderboardKt.leaderboard(this.scale, shown.table, c, 0);
            return Unit.INSTANCE;
        };
        // Arrangement.Center with fillMaxSize centres the pair vertically in the whole area, and
        // CenterHorizontally centres each across it.
        LayoutKt.Layout(column, SizeKt.fillMaxSize(Modifier.Companion, 1f),
                ColumnKt.columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composer, 0), composer, 0, 0);
        return Unit.INSTANCE;
    }
}
