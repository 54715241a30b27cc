package audio;

import java.util.ArrayList;
import java.util.List;

import player.PlayerCallback;

/**
 * The older version's (B's) player of the notes in the sound banks' samples, as its sound-bank
 * screen reads it: the notes playing (activeCount) and the callbacks told when playback is reset
 * (stop). B's audio engine, which plays through it, is not in the tree, so App holds none.
 */
public class AudioPlayer {

  public final Object callbacksLock = new Object();

  public final List<PlayerCallback> callbacks = new ArrayList<>();

  private int activeCount;

  public int getActiveCount() {
    return activeCount;
  }

  /** Stops every note; the callbacks are told. */
  public void stop() {
    activeCount = 0;
    List<PlayerCallback> told;
    synchronized (callbacksLock) {
      told = new ArrayList<>(callbacks);
    }
    for (PlayerCallback callback : told) {
      callback.onReset();
    }
  }
}
