package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/**
 * One row of an options list (MultiCaseComposable case 1): its key (compared with the current
 * choice for the tick), label, text colour (16, unspecified, takes the palette's normal or
 * highlighted option colour), whether it is highlighted, and the value a tap hands to the list's
 * callback (QueuedTask kind 2).
 */
public final class OptionEntry {
    public final Object key;
    public final AnnotatedString label;
    public final long color;
    public final boolean highlighted;
    public final Object value;

    public OptionEntry(Object key, AnnotatedString label, long color, boolean highlighted, Object value) {
        this.key = key;
        this.label = label;
        this.color = color;
        this.highlighted = highlighted;
        this.value = value;
    }
}
