// Stand-in for Compose UI's androidx.compose.ui.graphics.Brush (Compose UI cannot be had here; see
// README "Stand-ins").
package androidx.compose.ui.graphics;

/** What a shape is filled or stroked with. */
public abstract class Brush {
    /** Sets up paint to draw with this brush over an area of the given size (a packed Size). */
    public abstract void applyTo(long size, android.graphics.Paint paint, float alpha);
}
