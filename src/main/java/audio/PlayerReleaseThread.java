package audio;

import android.media.MediaPlayer;

/** Releases a preview's media player (null: none) away from the main thread. */
public class PlayerReleaseThread extends Thread {

  private final MediaPlayer player;

  public PlayerReleaseThread(PreviewPlayer previewPlayer, MediaPlayer player) {
    this.player = player;
  }

  @Override
  public void run() {
    if (player != null) {
      player.release();
    }
  }
}
