/*
 * Value holder for a selection handle, with a packed long position, an anchor and a visibility
 * flag. equals compares handle and anchor by identity, position through rn3.b and visible
 * directly. hashCode mixes handle, position (through vx0.g), anchor and visible with factor 31,
 * and toString formats the position through rn3.h.
 */
package unnamed;

public final class SelectionHandleInfo {
    public final long position;
    public final bj4 anchor;
    public final boolean visible;
    public final r92 handle;

    public SelectionHandleInfo(final r92 handle, final long position, final bj4 anchor, final boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof SelectionHandleInfo && this.handle == ((SelectionHandleInfo) o).handle && rn3.b(this.position, ((SelectionHandleInfo) o).position) && this.anchor == ((SelectionHandleInfo) o).anchor && this.visible == ((SelectionHandleInfo) o).visible);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.visible) + (this.anchor.hashCode() + vx0.g(this.handle.hashCode() * 31, 31, this.position)) * 31;
    }

    @Override
    public final String toString() {
        return "SelectionHandleInfo(handle=" + this.handle + ", position=" + rn3.h(this.position) + ", anchor=" + this.anchor + ", visible=" + this.visible + ')';
    }
}
