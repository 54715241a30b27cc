/*
 * Base for a placeable that keeps a packed long position, whose high and low 32 bits getX and getY
 * return, clamped into packed constraints. Changing either through setPosition or setConstraints
 * recomputes width, height and offset, and skips the work when the new value equals the old one.
 * Subclasses supply measure and placeAt; place forwards to placeAt without the layer handle.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.unit.Constraints;
public abstract class SizedPlaceable {
    public long constraints = PlaceableDefaults.DEFAULT_CONSTRAINTS;
    public int height;
    public long offset = 0L;
    public long position = 0L;
    public int width;

    public void place(long j, float f, LayerHandle layerHandle) {
        placeAt(j, f, null);
    }

    public final void setPosition(long j) {
        if (PackedSize.isEqual(this.position, j)) {
            return;
        }
        this.position = j;
        updateBounds();
    }

    public final void setConstraints(long j) {
        if (Constraints.isEqual(this.constraints, j)) {
            return;
        }
        this.constraints = j;
        updateBounds();
    }

    // Coerces the size into the constraints and stores half the difference as the centering offset.
    public final void updateBounds() {
        this.width = AppUtils.coerceInInt((int) (this.position >> 32), Constraints.minWidth(this.constraints), Constraints.maxWidth(this.constraints));
        int coerceInInt = AppUtils.coerceInInt((int) (this.position & 4294967295L), Constraints.minHeight(this.constraints), Constraints.maxHeight(this.constraints));
        this.height = coerceInInt;
        int i = this.width - ((int) (this.position >> 32));
        // Masking the low half keeps a negative value from spilling into the high word. Example:
        // position packing 100 and 50, max width 80 and min height 60 give width 80 and height 60,
        // so the offset packs -10 and 5.
        this.offset = (((long) (i / 2)) << 32) | (((coerceInInt - ((int) (this.position & 4294967295L))) / 2) & 4294967295L);
    }

    public Object getParentData() {
        return null;
    }

    public int getX() {
        return (int) (this.position >> 32);
    }

    public int getY() {
        return (int) (this.position & 4294967295L);
    }

    public abstract int measure(AlignmentMarker alignmentMarker);

    public abstract void placeAt(long j, float f, Function1 clickCallback);
}
