// Stand-in for Compose UI's androidx.compose.ui.geometry.Rect (Compose UI cannot be had here; see
// README "Stand-ins").
package androidx.compose.ui.geometry;

public final class Rect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getLeft() {
        return this.left;
    }

    public float getTop() {
        return this.top;
    }

    public float getRight() {
        return this.right;
    }

    public float getBottom() {
        return this.bottom;
    }

    /** True when the rectangle has no area (left not before right, or top not above bottom). */
    public boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    public float getWidth() {
        return this.right - this.left;
    }

    public float getHeight() {
        return this.bottom - this.top;
    }

    public boolean contains(long offset) {
        float x = Offset.getX(offset);
        float y = Offset.getY(offset);
        return x >= this.left && x < this.right && y >= this.top && y < this.bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Rect)) {
            return false;
        }
        Rect rect = (Rect) other;
        return Float.compare(rect.left, this.left) == 0 && Float.compare(rect.top, this.top) == 0
                && Float.compare(rect.right, this.right) == 0 && Float.compare(rect.bottom, this.bottom) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(this.left) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.right)) * 31
                + Float.hashCode(this.bottom);
    }

    /**
     * This stub prints "Rect(" with each edge in full. Compose prints "Rect.fromLTRB(" with each
     * edge rounded to one decimal.
     */
    @Override
    public String toString() {
        return "Rect(" + this.left + ", " + this.top + ", " + this.right + ", " + this.bottom + ")";
    }
}
