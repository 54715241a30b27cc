// Stand-in for Compose Material 3's androidx.compose.material3.TextFieldColors (Material 3 cannot be
// had here; see README "Stand-ins"): the colours of a date picker's text input mode, which the
// stand-in date picker (DatePickerKt) does not offer, so it holds none.
package androidx.compose.material3;

public final class TextFieldColors {
}
