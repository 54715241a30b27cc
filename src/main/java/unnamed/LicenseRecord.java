package unnamed;

/**
 * One licence the app knows of: the product it unlocks and where it comes from (a store purchase,
 * with its token, or the account's licences checked by the server).
 */
public final class LicenseRecord {
    public final String productId;
    public final String purchaseToken;
    public final long grantedAt;

    public LicenseRecord(String productId, String purchaseToken, long grantedAt) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.grantedAt = grantedAt;
    }
}
