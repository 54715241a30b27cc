package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutKt;
import com.zalberio.completemusicreadingtrainer.R;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/**
 * The statistics page's custom period date dialog (mh2.m; WheelButtonLambda tag 0 is its content):
 * the pending date query of the page, which takes the day picked or none. The date picker counts in
 * UTC days, the page in local ones: a day is offered when its local day is in the query's range,
 * and the day picked is answered as its local day's start.
 */
public final class DateDialogController implements SelectableDates {
    public final Subscription query;

    public DateDialogController(Subscription query) {
        this.query = query;
    }

    /** The local day of a UTC day (the same date). */
    static long localDay(long utcMillis) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(utcMillis);
        Calendar local = Calendar.getInstance();
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return local.getTimeInMillis();
    }

    /** The UTC day of a local time's date. */
    static long utcDay(long localMillis) {
        Calendar local = Calendar.getInstance();
        local.setTimeInMillis(localMillis);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }

    @Override
    public boolean isSelectableDate(long utcTimeMillis) {
        return this.query.state.contains(localDay(utcTimeMillis));
    }

    /**
     * The years the dialog offers: those of its range's first and last days; a range open at its
     * start (before the common era: Long.MIN_VALUE) from the date picker's first default year.
     */
    public IntRange years() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.query.state.getFirst());
        int first = calendar.get(Calendar.ERA) == GregorianCalendar.BC ? DatePickerDefaults.YearRange.getFirst() : calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(this.query.state.getLast());
        return new IntRange(first, calendar.get(Calendar.YEAR));
    }

    public void confirm(Long utcMillis) {
        this.query.update(utcMillis == null ? null : localDay(utcMillis));
    }

    public void dismiss() {
        this.query.update(null);
    }

    /** A dialog's text button in the accent colour (WheelButtonLambda's confirm and dismiss buttons). */
    static void textButton(String label, long accent, Function0<Unit> onClick, Composer composer) {
        Modifier tap = ClickableKt.clickable(PaddingKt.padding(Modifier.Companion, 12.0F, 8.0F), true, null, null, onClick);
        StyleRenderer2.text(label, tap, new ColorPair(accent, accent), 16.0F, null, false, composer, 0, 48);
    }
}

/** The date picker state's saver, save half (kind 5): DatePickerState.save. */
final class StateSaveLambda implements Function2<SaverScope, Object, Object> {
    final byte kind;

    StateSaveLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(SaverScope scope, Object state) {
        return DatePickerState.save((DatePickerState) state);
    }
}

/** The date picker state's saver, restore half (kind 21): DatePickerState.restore with the dialog's days and locale. */
final class StateRestoreLambda implements Function1<Object, Object> {
    final SelectableDates selectableDates;
    final Locale locale;
    final byte kind;

    StateRestoreLambda(SelectableDates selectableDates, Locale locale, byte kind) {
        this.selectableDates = selectableDates;
        this.locale = locale;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        return DatePickerState.restore((List<?>) saved, this.selectableDates, this.locale);
    }
}

/** The date picker state made the first time (kind 3): the day picked and the month shown first. */
final class PickerStateInitializer implements Function0<Object> {
    final Long selected;
    final Long displayed;
    final IntRange years;
    final SelectableDates selectableDates;
    final Locale locale;

    PickerStateInitializer(Long selected, Long displayed, IntRange years, SelectableDates selectableDates, Locale locale, byte kind) {
        this.selected = selected;
        this.displayed = displayed;
        this.years = years;
        this.selectableDates = selectableDates;
        this.locale = locale;
    }

    @Override
    public Object invoke() {
        return new DatePickerState(this.selected, this.displayed, this.years, this.selectableDates, this.locale);
    }
}

/** The dialog dismissed (a tap outside it): no day. */
final class DismissHandler implements Function0<Unit> {
    final DateDialogController controller;

    DismissHandler(DateDialogController controller, byte kind) {
        this.controller = controller;
    }

    @Override
    public Unit invoke() {
        this.controller.dismiss();
        return Unit.INSTANCE;
    }
}

/** The dialog's OK: the day picked. */
final class ConfirmButtonLambda implements Function2<Composer, Integer, Unit> {
    final long accent;
    final DatePickerState state;
    final DateDialogController controller;

    ConfirmButtonLambda(long accent, DatePickerState state, DateDialogController controller) {
        this.accent = accent;
        this.state = state;
        this.controller = controller;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        DateDialogController.textButton(composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalContext)
                .getString(R.string.dialog_ok), this.accent, () -> {
            this.controller.confirm(this.state.getSelectedDateMillis());
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }
}

/** The dialog's cancel (kind 1): no day. */
final class ColorButtonLambda implements Function2<Composer, Integer, Unit> {
    final long accent;
    final DateDialogController controller;

    ColorButtonLambda(byte kind, long accent, DateDialogController controller) {
        this.accent = accent;
        this.controller = controller;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        DateDialogController.textButton(composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalContext)
                .getString(R.string.dialog_cancel), this.accent, () -> {
            this.controller.dismiss();
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }
}

/** The dialog's content (kind 4): the date picker, titled with the query's name in the title colour. */
final class PickerContentLambda implements Function2<Composer, Integer, Unit> {
    final ColorPair titleColor;
    final DatePickerState state;
    final DatePickerColors colors;
    final DateDialogController controller;

    PickerContentLambda(ColorPair titleColor, DatePickerState state, DatePickerColors colors, DateDialogController controller, byte kind) {
        this.titleColor = titleColor;
        this.state = state;
        this.colors = colors;
        this.controller = controller;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        DatePickerKt.DatePicker(this.state, Modifier.Companion, (c, ch) -> {
            StyleRenderer2.text(this.controller.query.key, null, this.titleColor, 14.0F, null, false, c, 0, 50);
            return Unit.INSTANCE;
        }, this.colors, composer, 0);
        return Unit.INSTANCE;
    }
}

/**
 * The date picker dialog's surface (CardComponents2.Card, which is Material 3's DatePickerDialog):
 * the content over the dialog's container colour in its shape, then the dismiss and confirm buttons
 * at its end, spaced and padded as CardComponents2 gives.
 */
final class DatePickerDialogContent implements Function2<Composer, Integer, Unit> {
    final Shape shape;
    final DatePickerColors colors;
    final ComposableLambda content;
    final ComposableLambda dismissButton;
    final ComposableLambda confirmButton;

    DatePickerDialogContent(Shape shape, DatePickerColors colors, ComposableLambda content, ComposableLambda dismissButton,
            ComposableLambda confirmButton) {
        this.shape = shape;
        this.colors = colors;
        this.content = content;
        this.dismissButton = dismissButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        LayoutKt.Layout((c, ignored) -> {
            this.content.invoke(c, 0);
            LayoutKt.Layout((row, i) -> {
                if (this.dismissButton != null) {
                    this.dismissButton.invoke(row, 0);
                }
                this.confirmButton.invoke(row, 0);
                return Unit.INSTANCE;
            }, PaddingKt.padding(Modifier.Companion, CardComponents2.defaultInsets.start, CardComponents2.defaultInsets.top,
                    CardComponents2.defaultInsets.end, CardComponents2.defaultInsets.bottom),
                    RowKt.rowMeasurePolicy(Arrangement.spacedBy(CardComponents2.smallRadius), Alignment.CenterVertically, c, 0), c, 0, 0);
            return Unit.INSTANCE;
        }, Backgrounds.background(Modifier.Companion, this.colors.containerColor, this.shape),
                ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.End, composer, 0), composer, 0, 0);
        return Unit.INSTANCE;
    }
}

/** Material 3's colour scheme in composition and a role's colour in it (ColorSchemeKt), as WheelButtonLambda names them. */
final class ThemeColorLookup {
    static final ProvidableCompositionLocal<ColorScheme> LOCAL = ColorSchemeKt.LocalColorScheme;

    static long resolve(ColorScheme scheme, ColorSchemeKeyTokens token) {
        return ColorSchemeKt.fromToken(scheme, token);
    }
}

/** The divider's colour role (Material 3's DividerTokens.Color). */
final class ColorTokenExtras {
    static final ColorSchemeKeyTokens DIVIDER = ColorSchemeKeyTokens.OutlineVariant;
}

/** The date picker's text field colours (OutlinedTextFieldDefaults' for a scheme): the stand-in holds none. */
final class TextFieldColorDefaults {
    static TextFieldColors colors(ColorScheme scheme, Composer composer) {
        return new TextFieldColors();
    }
}

/** The date picker dialog's default shape (DatePickerDefaults.shape: Material 3's extra-large corners, 28 dp). */
final class InteractionSources {
    static Shape remember(Object key, Composer composer) {
        return RoundedCornerShapeKt.RoundedCornerShape(28.0F);
    }
}

final class InteractionDefaults {
    static final Object KEY = null;
}
