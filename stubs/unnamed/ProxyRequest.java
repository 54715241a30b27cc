package unnamed;

/** STAND-IN: the Facebook SDK's in-app purchase product types (IAPProductType): Play Billing's "inapp" and "subs". */
public enum ProxyRequest {
    INAPP("inapp"),
    SUBS("subs");

    public final String type;

    ProxyRequest(String type) {
        this.type = type;
    }
}
