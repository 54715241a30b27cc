package audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import com.zalberio.musictheory.Note;

/**
 * Plays short previews of notes for the older version's (B's) screens: a plain sine tone of the
 * note's pitch (equal temperament, A4 = 440 Hz), half a second, one at a time.
 */
public class PreviewPlayer {

  private static final int SAMPLE_RATE = 22050;

  private AudioTrack track;

  /** The frequency of a note (Note's octave numbering: C of octave 4 is middle C). */
  public static double frequencyOf(Note note) {
    int semitonesFromA4 = Note.getNumber(note.getNote(), note.getAlteration()) - 9 + 12 * (note.getOctave() - 4);
    return 440.0 * Math.pow(2, semitonesFromA4 / 12.0);
  }

  /** Stops the tone playing, if any, and plays the note. */
  public synchronized void play(Note note) {
    stop();
    int samples = SAMPLE_RATE / 2;
    short[] buffer = new short[samples];
    double step = 2 * Math.PI * frequencyOf(note) / SAMPLE_RATE;
    for (int i = 0; i < samples; i++) {
      // A linear fade out avoids a click at the end.
      buffer[i] = (short) (Math.sin(i * step) * Short.MAX_VALUE * 0.5 * (samples - i) / samples);
    }
    track = new AudioTrack.Builder()
        .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
        .setAudioFormat(new AudioFormat.Builder().setSampleRate(SAMPLE_RATE)
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
        .setTransferMode(AudioTrack.MODE_STATIC)
        .setBufferSizeInBytes(samples * 2)
        .build();
    track.write(buffer, 0, samples);
    track.play();
  }

  /** Stops the tone playing, if any. */
  public synchronized void stop() {
    if (track != null) {
      track.stop();
      track.release();
      track = null;
    }
  }

  /** The instrument of the sound bank (1: a low one, which plays bass-clef notes an octave lower). */
  public int instrument;

  /** Stops the tone playing (the drill screen pauses). */
  public void pause() {
    stop();
  }

  // What B's sound-bank screen reads (its previews of the banks, played by media players).

  /** The app's preview player (App.getPreviewPlayer). */
  public static PreviewPlayer getInstance() {
    return com.zalberio.completetrainerapps.App.instance.getPreviewPlayer();
  }

  /** Told of the bank previews' media players (the sound-bank screen while it is shown). */
  public android.media.MediaPlayer.OnPreparedListener onPreparedListener;
  public android.media.MediaPlayer.OnCompletionListener onCompletionListener;
  public android.media.MediaPlayer.OnErrorListener onErrorListener;

  /** The bank previews' media players (the one playing, the next), and the preview playing; null for none. */
  public Object player, nextPlayer, currentPreview;
}
