// Stand-in for Compose foundation's androidx.compose.foundation.MagnifierStyle (see README
// "Stand-ins"): the look of the text magnifier. The host draws no magnifier; only the style the
// text fields name is here.
package androidx.compose.foundation;

public final class MagnifierStyle {
    /** The style of the magnifier over selected text. */
    public static final MagnifierStyle TextDefault = new MagnifierStyle();

    private MagnifierStyle() {
    }
}
