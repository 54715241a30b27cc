package unnamed;

import androidx.compose.ui.layout.ContentScale;

/** R8-merged bag: only this member is here: defaultScale = ContentScale.Fit (Image's default). */
public final class MultiTypeProvider {
    private MultiTypeProvider() {
    }

    public static final ContentScale defaultScale = ContentScale.Fit;
}
