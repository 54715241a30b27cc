// Stand-in for Compose UI's androidx.compose.ui.graphics.drawscope.DrawStyle (Compose UI cannot be
// had here; see README "Stand-ins").
package androidx.compose.ui.graphics.drawscope;

/** Fill or Stroke. */
public abstract class DrawStyle {
    /** Sets paint's style (and stroke settings) for this draw style. */
    public abstract void applyTo(android.graphics.Paint paint);
}
