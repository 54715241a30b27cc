package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * STAND-IN for Compose foundation's WindowInsets as InsetsSubtractor implements it (and takes
 * the insets it subtracts as): the four edges of an inset in pixels, d = left and c = right (by
 * layout direction), b = top, a = bottom.
 */
public interface cp5 {
    int d(Density density, LayoutDirection layoutDirection);

    int c(Density density, LayoutDirection layoutDirection);

    int a(Density density);

    int b(Density density);
}
