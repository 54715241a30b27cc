package shared.base.helpers;

/**
 * The older version's (A's) custom-program sync state: whether the user's name changed since the
 * last sync; clear() forgets it (the user signed out).
 */
public class CustomProgramSync {
  public boolean userNameChanged;

  public void clear() {
    userNameChanged = false;
  }
}
