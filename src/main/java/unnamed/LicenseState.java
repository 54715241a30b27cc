package unnamed;

/**
 * The type of two static values R8 left read just before the full-unlock licence test
 * (MultiFunction kind 29: UnlockRegistry.CURRENT, PurchaseRegistry.CURRENT), for their classes'
 * initialisation only. The test does not use them.
 */
public final class LicenseState {
    LicenseState() {
    }
}
