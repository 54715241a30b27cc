package unnamed;

import android.content.Context;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.zalberio.completemusicreadingtrainer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The drill results screen's content (DrillNumberHeader): the result's message, the score, the
 * stars of a star-rated result, then the buttons: again (ActionRunner 14, for a repeatable drill)
 * and next (ActionRunner 15). A tap on the results finishes their count at once or, once it is
 * done, marks the screen busy (ActionRunner 19).
 */
public final class DrillResultsContent implements Function2<Composer, Integer, Unit> {
    public final boolean dark;
    public final PaddingProvider padding;
    public final DrillResultViewModel viewModel;

    public DrillResultsContent(boolean dark, PaddingProvider padding, DrillResultViewModel viewModel) {
        this.dark = dark;
        this.padding = padding;
        this.viewModel = viewModel;
    }

    private Function0 action(int kind) {
        return new ActionRunner(0, this.viewModel, DrillResultViewModel.class, "onAction", "onAction()V", 0, (byte) kind);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        DrillResultViewModel result = this.viewModel;
        TextStyle style = new TextStyle(ThemeColorPalette.primaryTextColor.forTheme(this.dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
        Function0 onTap = action(19);
        Modifier column = ClickableKt.clickable(ScrollKt.verticalScroll(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 16f),
                ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), true, null, null, () -> {
                    onTap.invoke();
                    return Unit.INSTANCE;
                });
        LayoutKt.Layout((c, ignored) -> {
            c.startReplaceGroup(result.resultMessageResId != 0 ? 1 : 0);
            if (result.resultMessageResId != 0) {
                String message = context.getString(result.resultMessageResId, result.resultMessageArgs.toArray());
                CrashReporter.Text(message, 20f, null, FontWeight.Bold, style, 0, true, 0, 0, c, 0, 0x1E4);
            }
            c.endReplaceGroup();
            CrashReporter.Text(context.getString(R.string.drill_results_score) + ": " + result.score, 18f, null, null, style, 0, true, 0, 0, c, 0, 0x1EC);
            c.startReplaceGroup(result.hasRating ? 1 : 0);
            if (result.hasRating) {
                StringBuilder stars = new StringBuilder();
                for (int i = 0; i < 5; i++) {
                    stars.append(i < result.getRating() ? '\u2605' : '\u2606');
                }
                CrashReporter.Text(stars.toString(), 24f, null, null, style, 0, true, 0, 0, c, 0, 0x1EC);
            }
            c.endReplaceGroup();
            LayoutKt.Layout((row, i) -> {
                row.startReplaceGroup(result.isRepeatable() ? 1 : 0);
                if (result.isRepeatable()) {
                    button(context.getString(R.string.dialog_retry), action(14), style, row);
                }
                row.endReplaceGroup();
                button(context.getString(R.string.wizard_next), action(15), style, row);
                return Unit.INSTANCE;
            }, PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 0f, 16f, 0f, 0f),
                    RowKt.rowMeasurePolicy(Arrangement.End, Alignment.CenterVertically, c, 0), c, 0, 0);
            return Unit.INSTANCE;
        }, column, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
        return Unit.INSTANCE;
    }

    private static void button(String label, Function0 onClick, TextStyle style, Composer composer) {
        Modifier modifier = PaddingKt.padding(ClickableKt.clickable(Modifier.Companion, true, null, null, () -> {
            onClick.invoke();
            return Unit.INSTANCE;
        }), 12f, 8f);
        CrashReporter.Text(label, 16f, modifier, FontWeight.Bold, style, 0, true, 0, 0, composer, 0, 0x1E0);
    }
}
