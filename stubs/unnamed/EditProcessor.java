package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;

import java.util.List;

/**
 * STAND-IN for Compose UI's edit processor (SwitchLambda kinds 23 and 24, the code names it
 * Repository): applies edit commands to the field's value in order and keeps the result.
 */
public final class EditProcessor {
    public TextValue value;

    public EditProcessor(TextValue value) {
        this.value = value;
    }

    public TextValue apply(List commands) {
        for (Object command : commands) {
            this.value = applyOne(this.value, command);
        }
        return this.value;
    }

    static TextValue applyOne(TextValue value, Object command) {
        String text = value.text.text;
        int min = TextRange.getMin(value.selection);
        int max = TextRange.getMax(value.selection);
        if (command instanceof TextPart) {
            TextPart part = (TextPart) command;
            String updated = text.substring(0, min) + part.text + text.substring(max);
            int caret = min + part.text.length();
            return new TextValue(new AnnotatedString(updated), TextRange.pack(caret, caret), null);
        }
        long range = ((EditPreparation.Delete) command).range;
        int start = TextRange.getMin(range);
        int end = TextRange.getMax(range);
        String updated = text.substring(0, start) + text.substring(end);
        return new TextValue(new AnnotatedString(updated), TextRange.pack(start, start), null);
    }
}
