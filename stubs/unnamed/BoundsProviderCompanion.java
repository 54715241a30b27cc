package unnamed;

/** STAND-IN: the log tag of androidx.window's bounds calculator. */
public final class BoundsProviderCompanion {
    public static final String TAG = "BoundsCalculator";

    private BoundsProviderCompanion() {
    }
}
