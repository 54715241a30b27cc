package unnamed;

import androidx.compose.ui.graphics.Path;

/** STAND-IN for a node drawing an outline over its content (DispatchFunction kind 14): the outline's path. */
public final class ShapeHolder {
    public final Path shape;

    public ShapeHolder(Path shape) {
        this.shape = shape;
    }
}
