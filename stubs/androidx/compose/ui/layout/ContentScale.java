// Stand-in for Compose UI's androidx.compose.ui.layout.ContentScale (Compose UI cannot be had here;
// see README "Stand-ins"). Sizes are packed Size longs; a scale factor is a packed long holding the
// float bits of the x (high) and y (low) scale.
package androidx.compose.ui.layout;

import androidx.compose.ui.geometry.Size;

/** How content of one size is scaled into an area of another (an image into its bounds). */
public interface ContentScale {
    long computeScaleFactor(long srcSize, long dstSize);

    static long scaleFactor(float scaleX, float scaleY) {
        return Size.pack(scaleX, scaleY);
    }

    /** The larger of the two ratios: fills the area, cropping the content. */
    ContentScale Crop = (src, dst) -> {
        float scale = Math.max(Size.getWidth(dst) / Size.getWidth(src), Size.getHeight(dst) / Size.getHeight(src));
        return scaleFactor(scale, scale);
    };

    /** The smaller of the two ratios: the whole content inside the area. */
    ContentScale Fit = (src, dst) -> {
        float scale = Math.min(Size.getWidth(dst) / Size.getWidth(src), Size.getHeight(dst) / Size.getHeight(src));
        return scaleFactor(scale, scale);
    };

    /** Like Fit, but never scaled up. */
    ContentScale Inside = (src, dst) -> {
        float scale = Math.min(1f, Math.min(Size.getWidth(dst) / Size.getWidth(src), Size.getHeight(dst) / Size.getHeight(src)));
        return scaleFactor(scale, scale);
    };

    /** Each axis scaled on its own to fill the area. */
    ContentScale FillBounds = (src, dst) ->
            scaleFactor(Size.getWidth(dst) / Size.getWidth(src), Size.getHeight(dst) / Size.getHeight(src));

    /** Scaled to the area's width. */
    ContentScale FillWidth = (src, dst) -> {
        float scale = Size.getWidth(dst) / Size.getWidth(src);
        return scaleFactor(scale, scale);
    };

    /** Scaled to the area's height. */
    ContentScale FillHeight = (src, dst) -> {
        float scale = Size.getHeight(dst) / Size.getHeight(src);
        return scaleFactor(scale, scale);
    };

    /** Not scaled. */
    ContentScale None = (src, dst) -> scaleFactor(1f, 1f);
}
