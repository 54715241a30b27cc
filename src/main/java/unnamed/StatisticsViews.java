package unnamed;

import android.content.res.Resources;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import com.zalberio.completemusicreadingtrainer.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The statistics page's pieces (StatisticsPageLambda): the clef and period choices, the title, the
 * answers of the clef and period shown (all of them, then note by note), the details of a chosen
 * note. The custom period's date dialog is the first commit's WheelButtonLambda (tag 0).
 */
public final class StatisticsViews {
    private static final float TEXT_SIZE = 16f;
    private static final float TITLE_SIZE = 18f;
    private static final float SPACING = 8f;
    private static final float BAR_WIDTH = 8f;
    private static final float BAR_HEIGHT = 80f;

    private StatisticsViews() {
    }

    /** The clefs, then the periods, a row each; a tap on one shows its answers (SettingsApplier). */
    static void Header(ProgressViewModel viewModel, Composer composer, int changed) {
        Resources resources = AppContainer.getShared().appContext().getResources();
        Object clef = viewModel.answerBuffer.state.getValue();
        choices(StatisticsTexts.items, clef, value -> StatisticsTexts.titleFor((ActionKind) value, resources),
                new SettingsApplier(viewModel, (byte) 0), composer);
        choices(Arrays.asList(RangeType.values()), viewModel.getRange(), value -> StatisticsTexts.periodLabel((RangeType) value, resources),
                new SettingsApplier(viewModel, (byte) 1), composer);
    }

    /** The clef's title and the page's helper line below it. */
    static void TitleHeader(String title, String helper, Modifier modifier, Composer composer, int changed) {
        ComponentsKt.titledSection(title, helper, modifier, false, composer, changed);
    }

    /**
     * The answers of the clef and period shown: how many were right of all, their mean response
     * time, then one line a note (a tap shows its details, a second tap hides them).
     */
    static void Summary(ProgressViewModel viewModel, Composer composer, int changed) {
        Resources resources = AppContainer.getShared().appContext().getResources();
        StatsResult result = viewModel.getStatsState().getValue();
        List<StatisticsEntry> all = result == null ? List.of() : result.getBinnedData().get(0).getBins().getAll();
        text(answersLine(resources.getString(R.string.drill_results_details_correct_questions), all), TITLE_SIZE, FontWeight.Bold,
                PaddingKt.padding(Modifier.Companion, 0f, SPACING, 0f, SPACING / 2), composer);
        composer.startReplaceGroup(all.isEmpty() ? 0 : 1);
        if (!all.isEmpty()) {
            text(resources.getString(R.string.drill_results_details_average_response_time) + ": " + meanTime(all), TEXT_SIZE,
                    FontWeight.Normal, Modifier.Companion, composer);
            bars(result.getBinnedData().get(0), (Boolean) composer.consume(LocalBooleanSetting.key), composer);
            RowItem chosen = viewModel.selection.getValue();
            for (RowItem row : result.getLegendData()) {
                composer.startMovableGroup(row.getLabel().hashCode(), row.getLabel());
                Modifier tap = ClickableKt.clickable(PaddingKt.padding(Modifier.Companion, 0f, SPACING / 2), true, null, null, () -> {
                    viewModel.selection.setValue(row.equals(viewModel.selection.getValue()) ? null : row);
                    return Unit.INSTANCE;
                });
                text(answersLine(row.getDisplay(), row.getCount()), TEXT_SIZE, row.equals(chosen) ? FontWeight.Bold : FontWeight.Normal,
                        tap, composer);
                composer.endMovableGroup();
            }
        }
        composer.endReplaceGroup();
    }

    /** The period's bars (a day or a month each), as high as their share of the most answers in one. */
    private static void bars(PairItem data, boolean dark, Composer composer) {
        List<ListCollector> perBin = data.getBins().getPerBin();
        int most = 1;
        for (ListCollector bin : perBin) {
            most = Math.max(most, bin.size());
        }
        long color = data.getColor().select(dark);
        float scale = BAR_HEIGHT / most;
        Function2<Composer, Integer, Unit> content = (c, ch) -> {
            for (ListCollector bin : perBin) {
                // An empty bar keeps its place with no height.
                fe0.a(BackgroundKt.background(SizeKt.size(PaddingKt.padding(Modifier.Companion, 1f, 0f, 1f, 0f), BAR_WIDTH, bin.size() * scale),
                        color, RectangleShapeKt.getRectangleShape()), c, 0);
            }
            return Unit.INSTANCE;
        };
        LayoutKt.Layout(content, PaddingKt.padding(SizeKt.height(Modifier.Companion, BAR_HEIGHT), 0f, SPACING, 0f, SPACING),
                RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Bottom, composer, 0), composer, 0, 0);
    }

    /** A note's answers: right of all, then the mean, fastest and slowest response times. */
    static void EntrySection(ProgressViewModel viewModel, RowItem row, float width, Composer composer, int changed) {
        Resources resources = AppContainer.getShared().appContext().getResources();
        List<StatisticsEntry> answers = row.getCount();
        int fastest = Integer.MAX_VALUE;
        int slowest = 0;
        for (StatisticsEntry entry : answers) {
            fastest = Math.min(fastest, entry.responseTime);
            slowest = Math.max(slowest, entry.responseTime);
        }
        Locale locale = Locale.getDefault();
        String fastestLine = resources.getString(R.string.drill_results_details_minimum_response_time) + ": "
                + DrillResultsViewModel.formatResponseTime(fastest, locale);
        String slowestLine = resources.getString(R.string.drill_results_details_maximum_response_time) + ": "
                + DrillResultsViewModel.formatResponseTime(slowest, locale);
        String meanLine = resources.getString(R.string.drill_results_details_average_response_time) + ": " + meanTime(answers);
        Function2<Composer, Integer, Unit> content = (c, ch) -> {
            text(row.getDisplay(), TITLE_SIZE, FontWeight.Bold, Modifier.Companion, c);
            text(answersLine(resources.getString(R.string.drill_results_details_correct_questions), answers), TEXT_SIZE,
                    FontWeight.Normal, Modifier.Companion, c);
            text(meanLine, TEXT_SIZE, FontWeight.Normal, Modifier.Companion, c);
            text(fastestLine, TEXT_SIZE, FontWeight.Normal, Modifier.Companion, c);
            text(slowestLine, TEXT_SIZE, FontWeight.Normal, Modifier.Companion, c);
            return Unit.INSTANCE;
        };
        LayoutKt.Layout(content, PaddingKt.padding(SizeKt.width(Modifier.Companion, width), 0f, SPACING * 2, 0f, 0f),
                ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
    }

    /** A row of choices, the one shown in bold; a tap applies the one tapped. */
    private static void choices(List<?> values, Object chosen, Function1<Object, String> label, Function1<Object, Object> apply, Composer composer) {
        Function2<Composer, Integer, Unit> content = (c, ch) -> {
            for (Object value : values) {
                c.startMovableGroup(value.hashCode(), value);
                Modifier tap = ClickableKt.clickable(PaddingKt.padding(Modifier.Companion, SPACING, SPACING / 2), true, null, null, () -> {
                    apply.invoke(value);
                    return Unit.INSTANCE;
                });
                text(label.invoke(value), TEXT_SIZE, value == chosen ? FontWeight.Bold : FontWeight.Normal, tap, c);
                c.endMovableGroup();
            }
            return Unit.INSTANCE;
        };
        LayoutKt.Layout(content, Modifier.Companion, RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 0), composer, 0, 0);
    }

    /** "label: right / all" */
    private static String answersLine(String label, List<StatisticsEntry> answers) {
        int right = 0;
        for (StatisticsEntry entry : answers) {
            if (entry.exercise.correct) {
                right++;
            }
        }
        return label + ": " + right + " / " + answers.size();
    }

    /** The mean response time of the answers, as the results screen writes it. */
    private static String meanTime(List<StatisticsEntry> answers) {
        long total = 0;
        for (StatisticsEntry entry : answers) {
            total += entry.responseTime;
        }
        return DrillResultsViewModel.formatResponseTime(answers.isEmpty() ? 0 : (int) (total / answers.size()), Locale.getDefault());
    }

    /** A text in the theme's text colour (black, white in the dark theme). */
    private static void text(String text, float size, FontWeight weight, Modifier modifier, Composer composer) {
        TextStyle style = new TextStyle(ThemeColorPalette.primaryTextColor.forTheme(composer.consume(ThemeLocals.LocalIsDarkTheme)), 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214);
        CrashReporter.Text(text, size, modifier, weight, style, 0, true, 0, 0, composer, 0, 0x1e0);
    }
}
