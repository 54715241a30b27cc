// Stand-in for Compose UI's androidx.compose.ui.graphics.Shadow (Compose UI cannot be had here;
// see README "Stand-ins"): a text shadow's colour, offset (a packed Offset) and blur radius.
package androidx.compose.ui.graphics;

import androidx.compose.ui.geometry.Offset;

public final class Shadow {
    public static final Shadow None = new Shadow(Color.Black, Offset.Zero, 0f);

    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}
