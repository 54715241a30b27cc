// Stand-in for kotlin.text.Charsets under the obfuscated name the older version's (B's) code reads
// it by (see README "Stand-ins"): a, UTF-8.
package g6;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    private a_2() {
    }

    public static final Charset a = StandardCharsets.UTF_8;
}
