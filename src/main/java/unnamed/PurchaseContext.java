/*
 * Names the purchase flow stages. toString returns the CONTEXT_ tag rather than the constant name,
 * so SETUP prints as CONTEXT_SETUP.
 */
package unnamed;

public enum PurchaseContext {
    SETUP("CONTEXT_SETUP"),
    LICENSE_CHECK("CONTEXT_LICENSE_CHECK"),
    PRE_PURCHASE("CONTEXT_PRE_PURCHASE"),
    PURCHASE("CONTEXT_PURCHASE"),
    POST_PURCHASE("CONTEXT_POST_PURCHASE");
    
    public final String tag;

    PurchaseContext(String str) {
        this.tag = str;
    }

    @Override
    public final String toString() {
        return this.tag;
    }
}
