package unnamed;

import android.app.Activity;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.List;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A settings row that picks one of its options (ComponentsKt.themedCard; its body is not in the
 * first commit): the content (the row's texts) in a box that, when enabled, takes taps with the
 * given indication; a tap opens the options' list under it (MultiCaseComposable case 1: each
 * option's label, the selected one ticked), and a tap on an option closes the list and hands its
 * value to onSelect; while the list shows, the back button only closes it (MenuContentBlock.Dismiss).
 * An option is an OptionEntry, a ChoiceItem or LabelEntry (its value and label; a ChoiceItem's flag
 * shows it in the highlighted colour), or the value itself.
 */
public final class CardRenderer {
    private CardRenderer() {
    }

    public static void render(Object selected, List options, Function1 onSelect, Modifier modifier, boolean enabled,
            Indication indication, boolean flag6, boolean flag7, ComposableLambda content, Composer composer, int changed,
            int defaults) {
        composer.startReplaceGroup(-1203451127);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = zn3.Y(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        FloatEasing open = (FloatEasing) remembered;
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        Function0<Unit> toggle = () -> {
            open.setValue(!(Boolean) open.getValue() && options != null && !options.isEmpty());
            return Unit.INSTANCE;
        };
        Modifier box = ClickableKt.clickable(Modifier.Companion, null, indication, enabled, null, null, toggle);
        Function2<Composer, Integer, Unit> column = (c, ch) -> {
            LayoutKt.Layout((Function2) content, box, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), c, 0, 0);
            boolean shown = (Boolean) open.getValue();
            c.startReplaceGroup(shown ? 1 : 0);
            if (shown) {
                Activity activity = AppContainer.getShared().getForegroundActivity();
                EffectsKt.DisposableEffect(activity, new MenuContentBlock.Dismiss(open, activity), c, 0);
                List<Object> entries = new ArrayList<>();
                for (Object option : options) {
                    entries.add(entry(option));
                }
                new MultiCaseComposable(dark, ExtensionsKt.toImmutableList(entries), selected, onSelect).invoke(toggle, c, 0);
            }
            c.endReplaceGroup();
            return Unit.INSTANCE;
        };
        LayoutKt.Layout(column, modifier != null ? modifier : Modifier.Companion,
                ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
        composer.endReplaceGroup();
    }

    /** The option as a row of the list: its value as the key, its label (the value's text when it has none). */
    static OptionEntry entry(Object option) {
        if (option instanceof OptionEntry) {
            return (OptionEntry) option;
        }
        Object value = valueOf(option);
        AnnotatedString label = option instanceof LabelEntry ? ((LabelEntry) option).label
                : new AnnotatedString(option instanceof ChoiceItem ? ((ChoiceItem) option).label : String.valueOf(option));
        return new OptionEntry(value, label, 16L, option instanceof ChoiceItem && ((ChoiceItem) option).extra, value);
    }

    /** The value of the option after the one whose value is selected (the first when none is). */
    public static Object nextValue(Object selected, List options) {
        int index = -1;
        for (int i = 0; i < options.size(); i++) {
            if (java.util.Objects.equals(valueOf(options.get(i)), selected)) {
                index = i;
                break;
            }
        }
        return valueOf(options.get((index + 1) % options.size()));
    }

    private static Object valueOf(Object option) {
        if (option instanceof ChoiceItem) {
            return ((ChoiceItem) option).value;
        }
        return option instanceof LabelEntry ? ((LabelEntry) option).value : option;
    }
}
