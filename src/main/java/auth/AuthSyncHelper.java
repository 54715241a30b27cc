package auth;

import com.zalberio.completetrainerapps.App;

/** After a sign-in, the older version's (B's) sync of the user's programs (and their school's) is asked for. */
public class AuthSyncHelper {

  public final AuthManager authManager;

  public AuthSyncHelper(AuthManager authManager) {
    this.authManager = authManager;
  }

  public void start() {
    App.instance.getRepository().requestSync(9, null);
  }
}
