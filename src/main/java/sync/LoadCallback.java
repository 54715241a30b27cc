package sync;

/**
 * What the older version's (B's) screens are told when the user's data (their programs, their
 * school's) is loaded or synced: onSuccess, or onFailure, which some screens name onError.
 */
public interface LoadCallback {
  void onSuccess();

  default void onFailure() {
    onError();
  }

  default void onError() {
  }
}
