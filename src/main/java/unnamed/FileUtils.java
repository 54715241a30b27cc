package unnamed;

import java.io.IOException;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;

/** Holder: kotlin.io's readBytes under the name ConfigKey uses. */
public final class FileUtils {
    private FileUtils() {
    }

    public static byte[] readBytes(InputStream input) throws IOException {
        return ByteStreamsKt.readBytes(input);
    }
}
