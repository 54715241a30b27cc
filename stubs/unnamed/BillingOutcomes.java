package unnamed;

/** STAND-IN: the billing client's fixed results (see BillingConnection). */
public final class BillingOutcomes {
    /** SERVICE_TIMEOUT (-3). */
    public static final BillingResult SERVICE_TIMEOUT = of(-3, "Timeout communicating with service.");

    private BillingOutcomes() {
    }

    private static BillingResult of(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }
}
