package unnamed;

import java.util.function.Supplier;

/** Holder: the measurement flags' loader under another name (FlagRegistry.instance). */
public final class LongFlagWarmup {
    public static final Supplier warmup = FlagRegistry.instance;

    private LongFlagWarmup() {
    }
}
