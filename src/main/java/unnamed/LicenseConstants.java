package unnamed;

/**
 * Shared static instances, created once when the class is first initialized.
 */
public abstract class LicenseConstants {

    static public final LogTag LICENSE = new LogTag("license");

    static public final Converter lazyLicense = EditingOps.lazyOf(new LicenseSource((byte) 0));

}
