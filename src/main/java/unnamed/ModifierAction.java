/*
 * One Function1 whose invoke picks a computation by kind, always combining the value read from
 * state with scale. Kinds 0 and 3 and the default take a Density and return an hl2 wrapping a
 * pixel count packed into a long. Kinds 1 and 2 take an sb4, set values on it and return Unit. The
 * two-argument constructor always yields kind 2.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

public final class ModifierAction implements Function1 {
    public final byte kind;
    public final float scale;
    public final uv4 state;

    @Override
    public final Object invoke(Object target) {
        switch (kind) {
            // Maps a state value v to (2v - 1) * scale, so v from 0 to 1 spans -scale to +scale;
            // for example, v 0.75 and scale 10 give 5 before roundToPx. The pixel count goes into
            // the upper 32 bits, and the lower 32 bits stay zero.
            case 0: {
                Density scope = (Density)target;
                scope.getClass();
                float offset = (((Number)state.getValue()).floatValue() * 2.0F - 1.0F) * scale;
                int px = scope.roundToPx(offset);
                long packed = (long)px;
                return new hl2(packed << 32);
            }
            case 1: {
                sb4 layer = ((sb4) target);
                layer.getClass();
                float value = scale;
                float min = 0.0F;
                float max = 1.0F;
                // scale passes through ax0.n with bounds 0 and 1 before it reaches layer.c;
                // state's value is then passed to both h and i.
                float fraction = ax0.n(value, min, max);
                layer.c(fraction);
                float value1 = ((Number)state.getValue()).floatValue();
                layer.h(value1);
                layer.i(((Number)state.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 2: {
                sb4 layer = ((sb4) target);
                layer.getClass();
                float value = 1.0F;
                float progress = ((Number)state.getValue()).floatValue();
                float remaining = value - progress;

                // Multiplies layer.K.b() by scale and by 1 minus the progress; for example, b()
                // 100, scale 0.5 and progress 0.25 give 37.5.
                float value2 = layer.K.b() * scale * remaining;
                layer.t(value2);
                layer.c(((Number)state.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 3: {
                Density density = (Density)target;
                density.getClass();
                float value = scale;
                Dp current = (Dp)state.getValue();

                // The offset is scale minus the current Dp, held at no less than zero. For
                // example, scale 16 with current 20 gives -4, which becomes 0, while scale 24
                // gives 4. The pixels go into the lower 32 bits, masked so the upper half stays
                // zero.
                float difference = value - current.value;
                Dp offset = new Dp(difference);
                Dp zero = new Dp(0.0F);
                int px = density.roundToPx((offset.compareTo(zero) < 0 ? zero : offset).value);
                long packed = (long)px & 4294967295L;
                return new hl2(packed);
            }
            // Computes the same value as kind 3, for every kind not matched above.
            default: {
                Density density = (Density) target;
                density.getClass();
                float difference = scale - ((Dp)state.getValue()).value;
                Dp offset = new Dp(difference);
                Dp zero = new Dp(0.0F);
                int px = density.roundToPx((offset.compareTo(zero) < 0 ? zero : offset).value);
                long packed = (long)px & 4294967295L;
                return new hl2(packed);
            }
        }
    }

    /**
     * Fixes kind at 2, so every instance built here runs the branch that uses 1 minus the
     * progress.
     */
    public ModifierAction(uv4 state, float scale) {
        super();
        kind = 2;
        this.state = state;
        this.scale = scale;
    }

    public ModifierAction(float scale, uv4 state, byte kind) {
        super();
        this.kind = kind;
        this.scale = scale;
        this.state = state;
    }

}
