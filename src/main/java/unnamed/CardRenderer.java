package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A settings row that picks one of its options (ComponentsKt.themedCard; its body is not in the
 * first commit): the content (the row's texts) in a box that, when enabled, takes taps with the
 * given indication; a tap chooses the option after the selected one (the first after the last)
 * and hands its value to onSelect. An option is a LabelEntry or ChoiceItem (its value) or the value itself.
 * This host shows no drop-down menu, so the options are gone through in turn.
 */
public final class CardRenderer {
    private CardRenderer() {
    }

    public static void render(Object selected, List options, Function1 onSelect, Modifier modifier, boolean enabled,
            Indication indication, boolean flag6, boolean flag7, ComposableLambda content, Composer composer, int changed,
            int defaults) {
        composer.startReplaceGroup(-1203451127);
        Function0<Unit> onClick = () -> {
            if (options != null && !options.isEmpty()) {
                onSelect.invoke(nextValue(selected, options));
            }
            return Unit.INSTANCE;
        };
        Modifier box = ClickableKt.clickable(modifier != null ? modifier : Modifier.Companion, null, indication, enabled,
                null, null, onClick);
        LayoutKt.Layout((kotlin.jvm.functions.Function2) content, box, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), composer, 0, 0);
        composer.endReplaceGroup();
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
