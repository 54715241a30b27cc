// Stand-in for Compose UI's androidx.compose.ui.text.AnnotatedStringKt (Compose UI cannot be had
// here; see README "Stand-ins").
package androidx.compose.ui.text;

public final class AnnotatedStringKt {
    private AnnotatedStringKt() {
    }

    /** Whether lStart..lEnd and rStart..rEnd overlap; an empty range touching the other counts. */
    public static boolean intersect(int lStart, int lEnd, int rStart, int rEnd) {
        return Math.max(lStart, rStart) < Math.min(lEnd, rEnd)
                || (lStart == lEnd && rStart <= lStart && lStart <= rEnd)
                || (rStart == rEnd && lStart <= rStart && rStart <= lEnd);
    }
}
