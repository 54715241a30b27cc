package unnamed;

import kotlin.io.encoding.Base64;

/**
 * STAND-IN: Kotlin's Base64 codec as the avatar upload names it (StartupActionTask variant 12):
 * FORMAT is the standard alphabet with padding, decode(format, bytes) gives the bytes' Base64 text.
 */
public final class AvatarImageCodec {
    public static final Base64 FORMAT = Base64.Default;

    private AvatarImageCodec() {
    }

    public static String decode(Base64 format, byte[] bytes) {
        return format.encode(bytes, 0, bytes.length);
    }
}
