// Stand-in for Compose Foundation's androidx.compose.foundation.text.KeyboardOptions (Compose UI
// cannot be had here; see README "Stand-ins"): what a text field asks of the soft keyboard. The
// numbers are those of Compose's value classes: capitalization (KeyboardCapitalization: -1
// unspecified, 0 none, 1 characters, 2 words, 3 sentences), keyboard type (KeyboardType: 0
// unspecified, 1 text, 2 ascii, 3 number, 4 phone, 5 uri, 6 email, 7 password, 8 number password,
// 9 decimal) and IME action (ImeAction: -1 unspecified, 0 none, 1 default, 2 go, 3 search, 4 send,
// 5 previous, 6 next, 7 done). This host has no soft keyboard; the field reads the IME action (what
// its Enter key does).
package androidx.compose.foundation.text;

public final class KeyboardOptions {
    public static final KeyboardOptions Default = new KeyboardOptions(-1, null, 0, -1, 0);

    public final int capitalization;
    public final Boolean autoCorrectEnabled;
    public final int keyboardType;
    public final int imeAction;

    /**
     * The arguments in the order of Compose's constructor; defaults is its default mask (the
     * arguments after imeAction are not held here).
     */
    public KeyboardOptions(int capitalization, Boolean autoCorrectEnabled, int keyboardType, int imeAction,
            int defaults) {
        this.capitalization = (defaults & 1) != 0 ? -1 : capitalization;
        this.autoCorrectEnabled = (defaults & 2) != 0 ? null : autoCorrectEnabled;
        this.keyboardType = (defaults & 4) != 0 ? 0 : keyboardType;
        this.imeAction = (defaults & 8) != 0 ? -1 : imeAction;
    }

    public int getImeAction() {
        return this.imeAction;
    }

    public int getKeyboardType() {
        return this.keyboardType;
    }
}
