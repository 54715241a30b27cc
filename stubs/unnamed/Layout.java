package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasureScope;

/**
 * STAND-IN for Compose UI's draw-cache scope (PathLambda kind 23): the size to draw in and the
 * scope of the layout being drawn (density, direction); layoutWith keeps the block that draws
 * with what was built from them.
 */
public final class Layout {
    public final IntrinsicMeasureScope owner;
    public final long size;
    public ClosureBlock drawBlock;

    public Layout(IntrinsicMeasureScope owner, long size) {
        this.owner = owner;
        this.size = size;
    }

    public ClosureBlock layoutWith(ClosureBlock block) {
        this.drawBlock = block;
        return block;
    }
}
