package unnamed;

import androidx.compose.ui.layout.ContentScale;

/** Holder: the second name the merged classes give Compose's ContentScale (its one method is ContentScale's). */
public interface ScaleCalculator extends ContentScale {
}
