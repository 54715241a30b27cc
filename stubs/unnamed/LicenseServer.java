package unnamed;

/**
 * STAND-IN for the licence server that confirms an account's licences: it can't be had here, so
 * it always refuses; no licence is ever confirmed through it.
 */
public final class LicenseServer {

    private LicenseServer() {
    }

    public static boolean confirms(String productId) {
        return false;
    }
}
