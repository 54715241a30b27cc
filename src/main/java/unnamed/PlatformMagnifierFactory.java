/*
 * Builds platform Magnifier instances wrapped in MagnifierWrapper. They use either the platform
 * defaults or a size, corner radius, elevation, zoom and clipping converted through the given
 * density.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;
import androidx.compose.ui.unit.Density;

public final class PlatformMagnifierFactory implements MagnifierFactoryApi {
    public static final PlatformMagnifierFactory INSTANCE = new PlatformMagnifierFactory();

    @Override
    public final boolean canUpdateZoom() {
        return true;
    }

    @Override
    public final ProgressListener create(View view, boolean useDefault, long size, float cornerRadius, float elevation, boolean clippingEnabled, Density density, float initialZoom) {
        // The default path ignores every other argument.
        if(useDefault) {
            return new MagnifierWrapper(new Magnifier(view));
        }
        long pixelSize = density.toSize(size);
        float cornerRadiusPx = density.toPx(cornerRadius);
        float elevationPx = density.toPx(elevation);
        Magnifier.Builder builder = new Magnifier.Builder(view);
        // 9205357640488583168L marks an unspecified size
        if(pixelSize != 9205357640488583168L) {
            // The packed size keeps the width as float bits in the high 32 bits and the height in
            // the low 32 bits. Each is rounded to whole pixels.
            builder.setSize(MathUtils.roundToInt(Float.intBitsToFloat(((int)(pixelSize >> 32)))), MathUtils.roundToInt(Float.intBitsToFloat(((int)(pixelSize & 0xFFFFFFFFL)))));
        }

        // NaN leaves the builder's own default in place here; the same holds for elevation and
        // initial zoom.
        if(!Float.isNaN(cornerRadiusPx)) {
            builder.setCornerRadius(cornerRadiusPx);
        }

        if(!Float.isNaN(elevationPx)) {
            builder.setElevation(elevationPx);
        }

        if(!Float.isNaN(initialZoom)) {
            builder.setInitialZoom(initialZoom);
        }

        builder.setClippingEnabled(clippingEnabled);
        return new MagnifierWrapper(builder.build());
    }
}
