package unnamed;

import java.util.function.Supplier;

/** STAND-IN: the measurement SDK's supplier of the UploadFlags set, read once before a flag of the set. */
public final class UploadFlagSource {
    public static final Supplier<Object> supplier = () -> UploadFlags.class;

    private UploadFlagSource() {
    }
}
