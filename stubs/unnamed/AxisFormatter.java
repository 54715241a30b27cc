// Stand-in for Compose UI's font variation axis formatter (see README "Stand-ins"): an axis as the
// font variation settings string writes it (its toString).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AxisFormatter implements Function1<Object, CharSequence> {
    public final Object density;

    public AxisFormatter(Object density) {
        this.density = density;
    }

    @Override
    public CharSequence invoke(Object axis) {
        return String.valueOf(axis);
    }
}
