/*
 * Composes a titled picker row: a column, spaced by spacing, holding the title text and a
 * clickable box around the label. The click handler is built anew on each composition and reads
 * the current fields. With an empty item list a tap does nothing. Otherwise the value
 * CardRenderer.nextValue picks from the current entry and the list goes to onValueChange, and the
 * caller supplies the new entry on the next composition.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ImmutableList;

/**
 * The body of a selected-item row (ComponentsKt.selectedItem): its title, then the selected
 * entry's label with the up-down chevron (ComposeSectionContent kind 0); a tap on the label
 * chooses the entry after it (CardRenderer.nextValue) and hands its value to onValueChange.
 */
public final class SelectedItemContent implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final Object valueEntry;
    public final ImmutableList items;
    public final Function1 onValueChange;
    public final int changed;
    public final float spacing;
    public final AnnotatedString label;

    public SelectedItemContent(String title, Object valueEntry, ImmutableList items, Function1 onValueChange, int changed,
            float spacing, AnnotatedString label) {
        this.title = title;
        this.valueEntry = valueEntry;
        this.items = items;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.spacing = spacing;
        this.label = label;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The same skip rule as other composable lambdas: when nothing has changed and skipping is
        // allowed, the group is left as it was.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Function0<Unit> onClick = () -> {
                // An empty list has no entry to move to, so the tap is ignored and nextValue is
                // never called with nothing to pick from.
                if (!this.items.isEmpty()) {
                    this.onValueChange.invoke(CardRenderer.nextValue(this.valueEntry, this.items));
                }
                return Unit.INSTANCE;
            };
            Function2<Composer, Integer, Unit> column = (c, ch) -> {
                ComponentsKt.styledText(0, c, null, this.title, false);
                // The label is drawn in a box aligned top-start, and the clickable modifier with
                // default arguments makes the whole box the tap target.
                LayoutKt.Layout(new ComposeSectionContent(this.spacing, this.label),
                        ClickableKt.clickable(Modifier.Companion, null, null, true, null, null, onClick),
                        BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), c, 0, 0);
                return Unit.INSTANCE;
            };
            // The title and the label box are placed spacing apart and aligned to the start of the
            // column.
            LayoutKt.Layout(column, Modifier.Companion, ColumnKt.columnMeasurePolicy(
                    new Arrangement.SpacedAligned(this.spacing, true, null), Alignment.Start, composer, 0), composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
