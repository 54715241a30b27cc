package unnamed;

import android.content.res.Resources;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import com.zalberio.completemusicreadingtrainer.R;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The leaderboard screen's body (UiHelpers.LeaderboardScreen): the places loaded so far as
 * LeaderboardKt.leaderboard's table (place and name, score, under their headers), the user's own in
 * bold, and the user's own place first while it is on no page loaded yet; inset by offset on
 * each side, in a column that scrolls. Scrolled to its end, it asks for the next page of 25
 * (LeaderboardViewModel.fetchPage), once for each count of places loaded; nothing while none is
 * loaded.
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
        ScrollState scroll = ScrollKt.rememberScrollState(0, composer, 0, 1);
        Object requested = composer.rememberedValue();
        if (requested == Composer.Companion.getEmpty()) {
            requested = new int[] {0};
            composer.updateRememberedValue(requested);
        }
        List entries = (List) ((State) this.viewModel.getUiState()).getValue();
        LeaderboardEntry mine = (LeaderboardEntry) ((State) this.viewModel.getMyRank()).getValue();
        if (entries.isEmpty()) {
            return Unit.INSTANCE;
        }
        List rows = new ArrayList();
        List actions = new ArrayList();
        boolean mineLoaded = false;
        for (Object item : entries) {
            mineLoaded |= mine != null && mine.userId == ((LeaderboardEntry) item).userId;
        }
        if (mine != null && !mineLoaded) {
            addRow(rows, actions, mine, true);
            rows.add(ExtensionsKt.persistentListOf("", ""));
            actions.add(ExtensionsKt.persistentListOf(null, null));
        }
        for (Object item : entries) {
            LeaderboardEntry entry = (LeaderboardEntry) item;
            addRow(rows, actions, entry, mine != null && mine.userId == entry.userId);
        }
        Resources resources = (Resources) composer.consume(AndroidLocals.resources);
        LeaderboardData data = new LeaderboardData(LeaderboardLayout.CUSTOM_PROGRAM_2_COLS,
                ExtensionsKt.persistentListOf(resources.getString(R.string.custom_program_leaderboard_name),
                        resources.getString(R.string.custom_program_leaderboard_score)),
                ExtensionsKt.toImmutableList(rows), actions);
        // Scaled as the programs' leaderboard card scales its table: 55% of the height below the
        // header over 224, from 1 to 1.4.
        float scale = RangeUtils.coerceIn(IndexChecker.roundToInt((this.metrics.screenHeight
                - HeaderMetrics.headerHeight(ChooserType.LEADERBOARD, this.sizes)) * 0.55F * 10.0F) / 10.0F / 224.0F, 1.0F, 1.4F);
        Function2<Composer, Integer, Unit> table = (c, ch) -> {
            LeaderboardKt.leaderboard(scale, data, c, 0);
            return Unit.INSTANCE;
        };
        Modifier column = ScrollKt.verticalScroll(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1f), this.offset, 0f),
                scroll, true, null, false);
        LayoutKt.Layout(table, column, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0),
                composer, 0, 0);
        int[] asked = (int[]) requested;
        if (!scroll.getCanScrollForward() && !(Boolean) this.viewModel.isFinished().getValue() && asked[0] != entries.size()) {
            asked[0] = entries.size();
            BuildersKt.launch(AppContainer.shared.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> this.viewModel.fetchPage(continuation));
        }
        return Unit.INSTANCE;
    }

    /** A place's row: its place and name, its score (grouped for the locale), bold for the user's own. */
    private static void addRow(List rows, List actions, LeaderboardEntry entry, boolean own) {
        String bold = own ? "bold:" : "";
        rows.add(ExtensionsKt.persistentListOf(bold + entry.rank + ". " + entry.userName,
                bold + (entry.score > 0 ? NumberFormat.getNumberInstance().format(entry.score) : "")));
        actions.add(ExtensionsKt.persistentListOf(null, null));
    }
}
