package unnamed;

public abstract class Timeouts {
    public static final long DEFAULT_TIMEOUT;

    static {
        DurationFactory companion = DurationValues.companion;
        // Holds 1.5 seconds in whatever long encoding durationOf returns.
        DEFAULT_TIMEOUT = CommonUtilsKt
                .durationOf(1.5, TimeUnit2.SECONDS);
    }
}
