// Stand-in for Compose UI's androidx.compose.ui.graphics.vector.VectorPainterKt (see README
// "Stand-ins"): rememberVectorPainter, a painter of the image at its default size in pixels,
// remembered while the image and the density stay the same.
package androidx.compose.ui.graphics.vector;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class VectorPainterKt {
    private VectorPainterKt() {
    }

    public static VectorPainter rememberVectorPainter(ImageVector image, Composer composer, int changed) {
        Density density = composer.consume(CompositionLocalsKt.LocalDensity);
        composer.startReplaceGroup(1413834416);
        boolean invalid = composer.changed(image) | composer.changed(density.getDensity());
        Object painter = composer.rememberedValue();
        if (invalid || painter == Composer.Companion.getEmpty()) {
            long size = Size.pack(image.defaultWidth * density.getDensity(), image.defaultHeight * density.getDensity());
            painter = new VectorPainter(image, size);
            composer.updateRememberedValue(painter);
        }
        composer.endReplaceGroup();
        return (VectorPainter) painter;
    }
}
