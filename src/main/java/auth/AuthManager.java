package auth;

/** Holds the check of the signed-in user's state, when there is a user to check (handler). */
public class AuthManager {
  public AuthStateHandler handler;
}
