package drilldata;

import com.zalberio.musictheory.Note;

import java.io.Serializable;

/**
 * One question of the note-reading drill: the note asked, in its clef and key signature, its note
 * value (4 quarter, 2 half, 1 whole), whether the staff shows the clef or key signature with it,
 * the arcade's speed and time for it, and its answer (result 0 none yet, 1 right, 2 wrong; when,
 * in uptime milliseconds).
 */
public class QuestionState implements Serializable {
  public Note note;
  public int clef;
  public int keySignature;
  public int noteValue;
  public boolean showsClef;
  public boolean showsKeySignature;
  public float speedFactor = 1f;
  public int timeLength;
  public int result;
  public long answerTime;
}
