package unnamed;

import android.graphics.Paint;

public final class PaintStateAccessor {
    public static final PaintStateAccessor INSTANCE = new PaintStateAccessor();

    // The low six bits hold an index; values of 16 and above are shifted up by one.
    public long getPackedPaintState(Paint paint) {
        long packedColor = kz4.a(paint);
        long index = packedColor & 63;
        return index < 16 ? packedColor : (packedColor & -64) | (index + 1);
    }

    public void setPaintStyleIndex(Paint paint, int index) {
        kz4.h(paint, FlowBuilders.convert(index));
    }

    public void setPaintPackedValue(Paint paint, long packedPaintState) {
        kz4.g(paint, TensorUtils.normalizeSecondaryFlags(packedPaintState));
    }
}
