package common;

/** Told when an image of the older version's (B's) screens has loaded, or could not load. */
public interface ImageLoadCallback {
  void onSuccess();

  void onFailure();
}
