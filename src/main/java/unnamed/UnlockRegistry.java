package unnamed;

/** Holder of a value R8 left read before the licence test; see LicenseState. */
public final class UnlockRegistry {
    public static final LicenseState CURRENT = new LicenseState();

    private UnlockRegistry() {
    }
}
