package unnamed;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Path;

/** Bag: Compose's Path() factory (AndroidPath_androidKt.Path). */
public final class PathFactory {
    private PathFactory() {
    }

    public static Path create() {
        return new AndroidPath();
    }
}
