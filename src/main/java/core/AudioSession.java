package core;

import java.util.ArrayList;

/**
 * The microphone's note input while a drill screen listens (B's host opens it): the screen the notes
 * go to, the microphone reader (dispatcher) and the pitch processor on it, and the last pitches,
 * notes and volumes heard (a note counts when it is heard steadily), the last pitch in Hz.
 */
public class AudioSession {

  public input.NoteInputListener listener;
  public dsp.AudioThread dispatcher;
  public pitch.AudioProcessor processor;
  public final ArrayList<Double> pitchHistory = new ArrayList<>();
  public final ArrayList<Integer> noteHistory = new ArrayList<>();
  public final ArrayList<Double> volumeHistory = new ArrayList<>();
  public double lastPitch;
}
