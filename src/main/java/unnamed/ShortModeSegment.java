package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.coroutines.Continuation;

/**
 * A text input dialog of the app's dialog host (DialogHelper.showInputDialog): a title, a message,
 * the buttons (null: Cancel and OK), the text the field starts with, the length the text must
 * have to be confirmed (0: no bound) and the field's keyboard options. The caller waits on
 * continuation for the text confirmed, or "-1" when the dialog is cancelled.
 */
public final class ShortModeSegment extends SegmentBase {

    public final String title;
    public final String text;
    public final ImmutableList buttons;
    public final String initialText;
    public final byte minLength;
    public final short maxLength;
    public final KeyboardOptions keyboardOptions;
    public final Continuation continuation;

    public ShortModeSegment(String title, String text, ImmutableList buttons, String initialText, int minLength, int maxLength, KeyboardOptions keyboardOptions, Continuation continuation) {
        super(true, SegmentMode.SHORT);
        this.continuation = continuation;
        this.title = title;
        this.text = text;
        this.buttons = buttons;
        this.initialText = initialText;
        this.minLength = (byte)minLength;
        this.maxLength = (short)maxLength;
        this.keyboardOptions = keyboardOptions;
    }
}
