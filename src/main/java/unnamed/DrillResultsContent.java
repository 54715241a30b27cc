package unnamed;

import android.content.Context;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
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
import androidx.compose.ui.unit.TextUnitKt;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The drill results screen's content (DrillNumberHeader): the result's message and its second
 * line, then the score panel (DrillResultsRenderer: the counted-up score, the time bonus, the
 * rating and the total) with the "more details" link under it (MultiCaseComposable case 2), or,
 * once the link or a tap after the count opened them (the view model's processing flag, which back
 * clears), the run's details; then the buttons: again (ActionRunner 14, for a repeatable drill) and
 * next (ActionRunner 15, where there is a next drill: not after an arcade or a quick custom drill).
 * A tap on the results finishes their count at once or, once it is done, shows the details
 * (ActionRunner 19). The column is centred: the time bonus tip (OverlayContentComposables case 13)
 * pads its arrow to a glyph's width left of the time bonus and centres its text over the window.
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
        SizeResolver sizes = (SizeResolver) composer.consume(DensityKeys.localDensity);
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
            c.startReplaceGroup(result.secondaryMessageResId != 0 ? 1 : 0);
            if (result.secondaryMessageResId != 0) {
                CrashReporter.Text(context.getString(result.secondaryMessageResId, result.resultMessageArgs.toArray()), 16f, null, null,
                        style, 0, true, 0, 0, c, 0, 0x1EC);
            }
            c.endReplaceGroup();
            c.startReplaceGroup(result.isProcessing() ? 1 : 0);
            if (result.isProcessing()) {
                details(context, result, style, c);
            } else {
                TextStyle numbers = new TextStyle(0L, TextUnitKt.getSp(32), null, 0L, 0L, 0, 0, 0L, null, 0x78881);
                new DrillResultsRenderer(16f, this.dark, result, numbers, 120f, sizes, 240f).invoke(c, 0);
                new MultiCaseComposable(sizes, result, this.padding, this.dark).invoke(ColumnScopeInstance.INSTANCE, c, 0);
            }
            c.endReplaceGroup();
            LayoutKt.Layout((row, i) -> {
                row.startReplaceGroup(result.isRepeatable() ? 1 : 0);
                if (result.isRepeatable()) {
                    button(context.getString(R.string.dialog_retry), action(14), style, row);
                }
                row.endReplaceGroup();
                boolean next = !result.isArcade() && result.drillType != DrillMode.QUICK_CUSTOM_DRILL;
                row.startReplaceGroup(next ? 1 : 0);
                if (next) {
                    button(context.getString(R.string.wizard_next), action(15), style, row);
                }
                row.endReplaceGroup();
                return Unit.INSTANCE;
            }, PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 0f, 16f, 0f, 0f),
                    RowKt.rowMeasurePolicy(Arrangement.End, Alignment.CenterVertically, c, 0), c, 0, 0);
            return Unit.INSTANCE;
        }, column, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0), composer, 0, 0);
        return Unit.INSTANCE;
    }

    /** The run's details: the right answers, the response times and the best score before it. */
    private static void details(Context context, DrillResultViewModel result, TextStyle style, Composer composer) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String[] lines = {
            context.getString(R.string.drill_results_details_title),
            context.getString(R.string.drill_results_details_correct_questions) + ": " + result.numberOfCorrectQuestions + "/" + result.numberOfQuestions,
            context.getString(R.string.drill_results_details_average_response_time) + ": " + DrillResultViewModel.formatSeconds(result.averageResponseTime, locale),
            context.getString(R.string.drill_results_details_minimum_response_time) + ": " + DrillResultViewModel.formatSeconds(result.minimumResponseTime, locale),
            context.getString(R.string.drill_results_details_maximum_response_time) + ": " + DrillResultViewModel.formatSeconds(result.maximumResponseTime, locale),
            context.getString(R.string.drill_results_details_previous_high_score) + ": " + result.previousScore,
        };
        for (String line : lines) {
            CrashReporter.Text(line, 16f, null, null, style, 0, true, 0, 0, composer, 0, 0x1EC);
        }
    }

    private static void button(String label, Function0 onClick, TextStyle style, Composer composer) {
        Modifier modifier = PaddingKt.padding(ClickableKt.clickable(Modifier.Companion, true, null, null, () -> {
            onClick.invoke();
            return Unit.INSTANCE;
        }), 12f, 8f);
        CrashReporter.Text(label, 16f, modifier, FontWeight.Bold, style, 0, true, 0, 0, composer, 0, 0x1E0);
    }
}
