package unnamed;

/**
 * STAND-IN for Google Play Billing's BillingResult.Builder under the decompiled name
 * (BillingResult.newBuilder, kind 0): a response code and a debug message, then build().
 */
public final class ItemList {
    public final byte kind;
    public int responseCode;
    public String debugMessage;

    public ItemList(byte kind) {
        this.kind = kind;
    }

    public BillingResult build() {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }
}
