package unnamed;

import java.io.IOException;

/** Holder: the IOException a Kotlin `throw IOException(message)` makes, under the name the code calls. */
public final class IoErrors {
    private IoErrors() {
    }

    public static void fail(String message) {
        IoErrors.<RuntimeException>sneakyThrow(new IOException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
