package unnamed;

/** STAND-IN: the Facebook SDK's product type of a Play Billing query (in-app product or subscription). */
public enum ProductQuery {
    INAPP("inapp"),
    SUBS("subs");

    public final String type;

    ProductQuery(String type) {
        this.type = type;
    }
}
