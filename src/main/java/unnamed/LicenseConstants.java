/*
 * Holds the "license" log tag and a lazily built value from LicenseSource.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LicenseConstants {

    static public final LogTag LICENSE = new LogTag("license");

    static public final Lazy lazyLicense = LazyKt.lazy(new LicenseSource((byte) 0));

}
