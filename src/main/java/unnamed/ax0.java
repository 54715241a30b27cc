package unnamed;

import kotlin.ranges.RangesKt;

/**
 * R8-merged static bag: only these members are here (kotlin.ranges); other parts add theirs. n =
 * coerceIn of a float.
 */
public final class ax0 {
    private ax0() {
    }

    public static float n(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** The sample rate the sound banks are sized for where no audio engine runs (SoundBankUi): AppUtils.getPreferredSampleRate. */
    public static int D() {
        return AppUtils.getPreferredSampleRate();
    }
}
