package unnamed;

/**
 * The log tag of the billing code (store connection, inventory, purchases).
 */
public final class BillingLog {
    public static final LogTag TAG = new LogTag("billing");

    private BillingLog() {
    }
}
