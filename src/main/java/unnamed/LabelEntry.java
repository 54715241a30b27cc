package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/** One choice of a selected-item row (ComponentsKt.selectedItem): its value and its label. */
public final class LabelEntry {
    public final Object value;
    public final AnnotatedString label;

    public LabelEntry(Object value, AnnotatedString label) {
        this.value = value;
        this.label = label;
    }
}
