package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function2;

/**
 * The alignment of a spaced arrangement (Arrangement.SpacedAligned): given the size of the block of
 * children and the layout direction, the offset of the block in the free space. Kind 21 (rows and
 * columns) and 20 (rows and columns that do not mirror in right-to-left layouts) put the block at
 * the start; kind 2 aligns it with the alignment it was made with.
 */
public final class SpacingAlignment implements Function2<Integer, LayoutDirection, Integer> {
    public final Alignment.Horizontal alignment;
    public final byte kind;

    public SpacingAlignment(byte kind) {
        this(null, kind);
    }

    public SpacingAlignment(Alignment.Horizontal alignment, byte kind) {
        this.alignment = alignment;
        this.kind = kind;
    }

    @Override
    public Integer invoke(Integer size, LayoutDirection layoutDirection) {
        if (this.kind == 2) {
            return this.alignment.align(0, size, layoutDirection);
        }
        return Alignment.Start.align(0, size, this.kind == 20 ? LayoutDirection.Ltr : layoutDirection);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SpacingAlignment && ((SpacingAlignment) other).kind == this.kind
                && java.util.Objects.equals(((SpacingAlignment) other).alignment, this.alignment);
    }

    @Override
    public int hashCode() {
        return this.kind * 31 + java.util.Objects.hashCode(this.alignment);
    }
}
