package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ExtensionsKt;

/**
 * The leaderboard screen's body (UiHelpers.LeaderboardScreen): the entries loaded so far as a
 * table of rank and name, and score (the user's own entry in bold), inset by offset on each side
 * (wide screens centre the board); nothing while none is loaded.
 */
public final class LeaderboardScreenContent implements Function2<Composer, Integer, Unit> {
    public final boolean dark;
    public final PaddingProvider metrics;
    public final float offset;
    public final SizeResolver sizes;
    public final LeaderboardViewModel viewModel;
    public final String route;

    public LeaderboardScreenContent(boolean dark, PaddingProvider metrics, float offset, SizeResolver sizes,
            LeaderboardViewModel viewModel, String route) {
        this.dark = dark;
        this.metrics = metrics;
        this.offset = offset;
        this.sizes = sizes;
        this.viewModel = viewModel;
        this.route = route;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Iterable entries = (Iterable) ((State) this.viewModel.getUiState()).getValue();
        LeaderboardEntry mine = (LeaderboardEntry) ((State) this.viewModel.getMyRank()).getValue();
        List rows = new ArrayList();
        List actions = new ArrayList();
        NumberFormat format = NumberFormat.getNumberInstance();
        for (Object item : entries) {
            LeaderboardEntry entry = (LeaderboardEntry) item;
            String bold = mine != null && mine.userId == entry.userId ? "bold:" : "";
            rows.add(ExtensionsKt.persistentListOf(bold + entry.rank + ". " + entry.userName,
                    bold + (entry.score > 0 ? format.format(entry.score) : "")));
            actions.add(ExtensionsKt.persistentListOf(null, null));
        }
        if (rows.isEmpty()) {
            return Unit.INSTANCE;
        }
        LeaderboardData data = new LeaderboardData(LeaderboardLayout.CUSTOM_PROGRAM_2_COLS, ExtensionsKt.persistentListOf("", ""),
                ExtensionsKt.toImmutableList(rows), actions);
        Function2<Composer, Integer, Unit> table = (c, ch) -> {
            LeaderboardKt.leaderboard(1f, data, c, 0);
            return Unit.INSTANCE;
        };
        LayoutKt.Layout(table, PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), this.offset, 0f),
                ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0), composer, 0, 0);
        return Unit.INSTANCE;
    }
}
