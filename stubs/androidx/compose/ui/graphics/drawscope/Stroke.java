// Stand-in for Compose UI's androidx.compose.ui.graphics.drawscope.Stroke (Compose UI cannot be
// had here; see README "Stand-ins"). Caps and joins use Compose's numbering: cap 0 butt, 1 round,
// 2 square; join 0 miter, 1 round, 2 bevel.
package androidx.compose.ui.graphics.drawscope;

public final class Stroke extends DrawStyle {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public Stroke(float width, float miter, int cap, int join) {
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
    }

    /** With the defaults (width 0, miter 4, butt cap, miter join) for the values whose mask bits (1, 2, 4, 8) are set. */
    public Stroke(float width, float miter, int cap, int join, int mask) {
        this((mask & 1) != 0 ? 0f : width, (mask & 2) != 0 ? 4f : miter, (mask & 4) != 0 ? 0 : cap, (mask & 8) != 0 ? 0 : join);
    }

    public Stroke(float width) {
        this(width, 4f, 0, 0);
    }

    @Override
    public void applyTo(android.graphics.Paint paint) {
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeWidth(this.width);
        paint.setStrokeMiter(this.miter);
        paint.setStrokeCap(this.cap == 1 ? android.graphics.Paint.Cap.ROUND
                : this.cap == 2 ? android.graphics.Paint.Cap.SQUARE : android.graphics.Paint.Cap.BUTT);
        paint.setStrokeJoin(this.join == 1 ? android.graphics.Paint.Join.ROUND
                : this.join == 2 ? android.graphics.Paint.Join.BEVEL : android.graphics.Paint.Join.MITER);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Stroke)) {
            return false;
        }
        Stroke stroke = (Stroke) other;
        return stroke.width == this.width && stroke.miter == this.miter && stroke.cap == this.cap && stroke.join == this.join;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(this.width) * 31 + Float.hashCode(this.miter)) * 31 + this.cap) * 31 + this.join;
    }
}
