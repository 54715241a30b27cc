package microphone;

/**
 * Stand-in for the older version's (B's) microphone access (a device): this host has no microphone,
 * so opening it fails as it does on a device without one (the drill screen tells the user).
 */
public final class AudioSystem {

  private AudioSystem() {
  }

  public static dsp.AudioThread fromDefaultMicrophone() {
    throw new IllegalStateException("No microphone");
  }
}
