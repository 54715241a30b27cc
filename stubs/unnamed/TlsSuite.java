package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** STAND-IN: okhttp's CipherSuite: a TLS cipher suite by its Java name, one instance per name. */
public final class TlsSuite {
    /** Every suite made so far, by Java name (both the TLS_ and SSL_ spellings may be keys). */
    public static final Map<String, TlsSuite> byJavaName = new LinkedHashMap<>();

    public final String javaName;

    public TlsSuite(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
