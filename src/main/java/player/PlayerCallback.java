package player;

/** Told when the older version's (B's) note player is reset (its notes stopped): audio.AudioPlayer. */
public interface PlayerCallback {
  void onReset();
}
