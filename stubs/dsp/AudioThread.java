package dsp;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Stand-in for the audio dispatcher the older version (B) read the microphone with (its audio
 * library is not to be had): it runs its processors over the samples it reads until stopped. This
 * host gives it no microphone samples (see microphone.AudioSystem), so it reads none.
 */
public class AudioThread implements Runnable {

  public static final Logger LOG = Logger.getLogger(AudioThread.class.getName());

  public final List<pitch.AudioProcessor> audioProcessors = new ArrayList<>();
  private volatile boolean stopped;

  @Override
  public void run() {
    stopped = true;
  }

  public void stop() {
    stopped = true;
  }

  public boolean isStopped() {
    return stopped;
  }
}
