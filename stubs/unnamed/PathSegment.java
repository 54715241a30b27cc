package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/** STAND-IN (see TextLayout): an outline and the matrix last used to move it. */
public final class PathSegment {
    public final Path path;
    public Matrix matrix;

    public PathSegment(Path path) {
        this.path = path;
    }
}
