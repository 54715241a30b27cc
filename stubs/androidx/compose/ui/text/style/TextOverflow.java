// Stand-in for Compose UI's androidx.compose.ui.text.style.TextOverflow (Compose UI cannot be had
// here; see README "Stand-ins"). Overflow modes are ints.
package androidx.compose.ui.text.style;

public final class TextOverflow {
    public static final int Clip = 1;
    public static final int Ellipsis = 2;
    public static final int Visible = 3;

    private TextOverflow() {
    }
}
