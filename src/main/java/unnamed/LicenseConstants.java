package unnamed;

/**
 * Shared static instances, created once when the class is first initialized.
 */
public abstract class LicenseConstants {

    static public final Dispatcher LICENSE = new Dispatcher("license", (byte) 0);

    static public final Converter lazyLicense = EditingOps.lazyOf(new LicenseSource((byte) 0));

}
