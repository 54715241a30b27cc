package unnamed;

import androidx.compose.ui.layout.ContentScale;

/**
 * Holder: the code's name for the ContentScale constants; it hands on to the canonical code (see
 * docs/names.md).
 */
public final class ContentScales {
    private ContentScales() {
    }

    public static final ContentScale fit = ContentScale.Fit;

    public static final ContentScale INSIDE = ContentScale.Inside;

    public static final ContentScale CROP = ContentScale.Crop;

    public static final ContentScale fill = ContentScale.FillBounds;
}
