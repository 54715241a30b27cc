package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundedCornerModifier implements Function1 {
    public final boolean clipEnabled;
    public final float heightFraction;
    public final float widthFraction;
    public final byte cornerFamily;

    public RoundedCornerModifier(float widthFraction, float heightFraction, int cornerFamily, boolean clipEnabled) {
        this.widthFraction = widthFraction;
        this.heightFraction = heightFraction;
        this.cornerFamily = (byte) cornerFamily;
        this.clipEnabled = clipEnabled;
    }

    @Override
    public final Object invoke(Object receiver) {
        sb4 layerScope = (sb4) receiver;
        float widthPixels = layerScope.K.b() * this.widthFraction;
        float heightPixels = layerScope.K.b() * this.heightFraction;
        boolean useCustomShape = widthPixels > 0.0f && heightPixels > 0.0f;
        layerScope.g(useCustomShape
                ? new dd0(widthPixels, heightPixels, this.cornerFamily)
                : null);
        layerScope.o(gj5.E);
        layerScope.e(this.clipEnabled);
        return Unit.INSTANCE;
    }
}
