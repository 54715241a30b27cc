package navigation;

import auth.AuthManager;

/** What the older version's (B's) host navigates with; it holds the sign-in state's manager. */
public class Navigator {
  public final AuthManager authManager = AuthManager.INSTANCE;
}
