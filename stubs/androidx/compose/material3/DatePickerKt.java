// Stand-in for Compose Material 3's androidx.compose.material3.DatePickerKt (Material 3 cannot be
// had here; see README "Stand-ins"): a plain date picker. Its title, the day picked (the headline),
// the month shown with the previous and next months' arrows (within the state's years), the days
// of the week from the locale's first one, and the month's days: a day the state's selectableDates
// allow is picked by a tap, the others are greyed. The months are pages: the month shown in the
// state scrolls the pager to its page (the first commit's DeleteDrillJob kind 2), whose page the
// days are drawn from. No text input mode, year list or animation.
package androidx.compose.material3;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.DeleteDrillJob;
import unnamed.MonthPagerState;

public final class DatePickerKt {
    private static final float CELL = 40.0F;

    private DatePickerKt() {
    }

    public static void DatePicker(DatePickerState state, Modifier modifier, Function2<Composer, Integer, Unit> title,
            DatePickerColors colors, Composer composer, int changed) {
        composer.startReplaceGroup(-1318455206);
        Locale locale = composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration).getLocales().get(0);
        CalendarMonth displayed = CalendarMonth.of(state.getDisplayedMonthMillis(), locale);
        int firstYear = state.yearRange.getFirst();
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new MonthPagerState((displayed.year - firstYear) * 12 + displayed.month - 1);
            composer.updateRememberedValue(remembered);
        }
        MonthPagerState pager = (MonthPagerState) remembered;
        EffectsKt.LaunchedEffect(displayed.startUtcTimeMillis,
                new DeleteDrillJob(pager, displayed.year, state.yearRange, displayed, null, (byte) 2), composer, 0);
        CalendarMonth shown = new CalendarMonth(firstYear, 1, locale).plusMonths(pager.getCurrentPage(), locale);
        Long picked = state.getSelectedDateMillis();
        DateFormat headline = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        headline.setTimeZone(CalendarMonth.utcCalendar(locale).getTimeZone());
        SimpleDateFormat monthTitle = new SimpleDateFormat("LLLL yyyy", locale);
        monthTitle.setTimeZone(headline.getTimeZone());
        LayoutKt.Layout((c, ignored) -> {
            title.invoke(c, 0);
            text(picked == null ? "-" : headline.format(new Date(picked)), 24.0F, true, colors.headlineContentColor, Modifier.Companion, c);
            LayoutKt.Layout((row, i) -> {
                // The month arrows are plain "<" and ">" text glyphs in this stub, while Material
                // 3 draws them as icon buttons with arrow icons.
                text("<", 20.0F, true, colors.navigationContentColor, arrow(state, shown, -1, locale), row);
                text(monthTitle.format(new Date(shown.startUtcTimeMillis)), 16.0F, true, colors.subheadContentColor,
                        PaddingKt.padding(Modifier.Companion, 16.0F, 8.0F), row);
                text(">", 20.0F, true, colors.navigationContentColor, arrow(state, shown, 1, locale), row);
                return Unit.INSTANCE;
            }, Modifier.Companion, RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, c, 0), c, 0, 0);
            week(c, locale, colors);
            days(c, state, shown, picked, colors);
            return Unit.INSTANCE;
        }, PaddingKt.padding(modifier, 16.0F), ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
        composer.endReplaceGroup();
    }

    /** The arrow to the month before (-1) or after (1) the one shown, while it is in the years offered. */
    private static Modifier arrow(DatePickerState state, CalendarMonth shown, int step, Locale locale) {
        CalendarMonth next = shown.plusMonths(step, locale);
        Modifier base = PaddingKt.padding(Modifier.Companion, 8.0F);
        if (!state.yearRange.contains(next.year)) {
            return base;
        }
        return ClickableKt.clickable(base, true, null, null, (Function0<Unit>) () -> {
            state.setDisplayedMonthMillis(next.startUtcTimeMillis);
            return Unit.INSTANCE;
        });
    }

    /** The days of the week, from the locale's first. */
    private static void week(Composer composer, Locale locale, DatePickerColors colors) {
        String[] names = new DateFormatSymbols(locale).getShortWeekdays();
        int first = CalendarMonth.utcCalendar(locale).getFirstDayOfWeek();
        LayoutKt.Layout((c, i) -> {
            for (int day = 0; day < 7; day++) {
                cell(names[(first - 1 + day) % 7 + 1], colors.weekdayContentColor, Color.Transparent,
                        Modifier.Companion, c);
            }
            return Unit.INSTANCE;
        }, Modifier.Companion, RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 0), composer, 0, 0);
    }

    /** The month's days in weeks; the day picked on its container colour, days not allowed greyed. */
    private static void days(Composer composer, DatePickerState state, CalendarMonth month, Long picked, DatePickerColors colors) {
        SelectableDates allowed = state.selectableDates.getValue();
        int cells = month.daysFromStartOfWeekToFirstOfMonth + month.numberOfDays;
        for (int week = 0; week * 7 < cells; week++) {
            int start = week * 7;
            LayoutKt.Layout((c, i) -> {
                for (int index = start; index < start + 7; index++) {
                    int day = index - month.daysFromStartOfWeekToFirstOfMonth + 1;
                    if (day < 1 || day > month.numberOfDays) {
                        cell("", colors.dayContentColor, Color.Transparent, Modifier.Companion, c);
                        continue;
                    }
                    long millis = month.startUtcTimeMillis + (day - 1) * DatePickerState.DAY;
                    boolean selected = picked != null && picked == millis;
                    boolean enabled = allowed == null || allowed.isSelectableDate(millis);
                    Modifier tap = enabled ? ClickableKt.clickable(Modifier.Companion, true, null, null, (Function0<Unit>) () -> {
                        state.setSelectedDateMillis(millis);
                        return Unit.INSTANCE;
                    }) : Modifier.Companion;
                    // Today's date gets no mark in this stub, since todayContentColor and
                    // todayDateBorderColor are never read, whereas Material 3 outlines today's
                    // date with its border colour.
                    long content = selected ? colors.selectedDayContentColor : enabled ? colors.dayContentColor : colors.disabledDayContentColor;
                    cell(String.valueOf(day), content, selected ? colors.selectedDayContainerColor
                            : Color.Transparent, tap, c);
                }
                return Unit.INSTANCE;
            }, Modifier.Companion, RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 0), composer, 0, 0);
        }
    }

    private static void cell(String label, long color, long container, Modifier tap, Composer composer) {
        Modifier round = BackgroundKt.background(SizeKt.size(tap, CELL, CELL), container, RoundedCornerShapeKt.getCircleShape());
        LayoutKt.Layout((c, i) -> {
            text(label, 14.0F, false, color, Modifier.Companion, c);
            return Unit.INSTANCE;
        }, round, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false), composer, 0, 0);
    }

    private static void text(String text, float size, boolean bold, long color, Modifier modifier, Composer composer) {
        // Text sizes here are fixed numbers rather than the theme's typography, which Material 3's
        // date picker reads its text styles from, so a theme's typography does not change this
        // picker.
        TextStyle style = new TextStyle(color, TextUnitKt.getSp(size), bold ? FontWeight.Bold : null, 0L, 0L, 0, 0, 0L, null,
                bold ? 493696 : 493700);
        BasicTextKt.BasicText(text, modifier, style, 0, false, 0, 0, composer, 0, 240);
    }
}
