package auth;

/** Holds the check of the signed-in user's state, when there is a user to check (handler). */
public class AuthManager {
  /** The app's one manager (the host's navigator and B's App hold it). */
  public static final AuthManager INSTANCE = new AuthManager();

  public AuthStateHandler handler;

  /** The sync of the user's data started by a sign-in. */
  public AuthSyncHelper syncHelper;

  /**
   * The web purchase of the product: B's purchase flow is not in the tree (purchases stay unpaid,
   * the billing stand-ins' rule), so nothing is bought and the user is told it is not available.
   */
  public void launchPaddlePurchaseFlow(String productId) {
    android.widget.Toast.makeText(com.zalberio.completetrainerapps.App.instance, "Purchases are not available", android.widget.Toast.LENGTH_SHORT).show();
  }
}
