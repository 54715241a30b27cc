package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** Holder: kotlin.text.Charsets.UTF_8 under the names the code uses. */
public final class TextCharsets {
    public static final Charset DEFAULT = Charsets.UTF_8;
    public static final Charset defaultCharset = Charsets.UTF_8;

    private TextCharsets() {
    }
}
