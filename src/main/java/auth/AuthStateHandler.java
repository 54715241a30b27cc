package auth;

/**
 * The check of the signed-in user's state (account and licence) of the older version (B): busy
 * while a check runs, the request waiting for one (pending), and when the last check was done
 * (loaded, loadedTime in seconds). The check itself asks B's web API, whose client (api.API) is not
 * in the build: a check takes the waiting request and loads nothing.
 */
public class AuthStateHandler {
  public boolean busy;
  public Object pending;
  public boolean loaded;
  public long loadedTime;

  public void checkAuth() {
    pending = null;
  }
}
