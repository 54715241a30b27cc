package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of LicenseConstants.lazyLicense (an R8 lambda group; kind 0 is the only one made).
 * Its body is not in the first commit and nothing reads the lazy value, so it gives no value.
 */
public final class LicenseSource implements Function0 {
    public final byte kind;

    public LicenseSource(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
