package unnamed;

import androidx.compose.foundation.text.input.TextFieldLineLimits;

/** Holder: the custom-program editor's name for a text field over several lines (TextFieldLineLimits.MultiLine). */
public final class MultiLineSpec extends TextFieldLineLimits.MultiLine {
    public MultiLineSpec() {
        super();
    }
}
