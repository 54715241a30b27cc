package pitch;

/**
 * Stand-in for the older version's (B's) pitch detector on the microphone's samples (its audio
 * library is not to be had): the sample rate and where the detected pitches go. It gets no samples
 * in this host (see microphone.AudioSystem).
 */
public class AudioProcessor {

  public final int sampleRate;
  public final callbacks.ResultCallbackWrapper handler;

  public AudioProcessor(int sampleRate, callbacks.ResultCallbackWrapper handler) {
    this.sampleRate = sampleRate;
    this.handler = handler;
  }
}
