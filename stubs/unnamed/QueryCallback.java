package unnamed;

/** STAND-IN: the Facebook SDK's completion of a product-details query (true when it was answered). */
public interface QueryCallback {
    void onComplete(boolean answered);
}
