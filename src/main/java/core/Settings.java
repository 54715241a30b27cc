package core;

/**
 * The user's settings as the older version (B) reads them from its App: the interface language
 * (-1 the device's), the note-naming scheme (Note.getName's scheme, 0 letters) and the note-head
 * style of the staff (0 the default, 1 whole notes).
 */
public class Settings {
  public int language = -1;
  public int noteNames;
  public int noteStyle;
  /** The note-naming scheme the tutorial's texts and staffs use. */
  public int presentationLanguage;
  /** Whether a student's home screen shows the items their school chose. */
  public boolean customizeHome;
  /** The notation style of the staff (0 text, 1 western, 2 extended, 3 colourful). */
  public int displayStyle;
  /** The note-naming scheme of the note input (the keyboard's and the wheel's labels). */
  public int noteNaming;
  /** The note input style in portrait and in landscape (0 the note wheel, 1 the keyboard). */
  public int noteInputStyle, noteInputStyleLand;
  /** Whether the user takes part in the leaderboards, and in their school's. */
  public boolean leaderboardsEnabled, schoolLeaderboardsEnabled;
  /** Whether the user's data is synced with the cloud (their subscription allowing). */
  public boolean cloudSyncEnabled;
  /** Whether the levels' colours are the alternative ones (easier to tell apart). */
  public boolean alternateColors;
  /** Whether the teacher of a program the user joins sees the user's name (sent with the join). */
  public boolean optIn;
  /** The settings the drills' texts follow (these: their notes are named as noteNames says). */
  public final Settings options = this;

  // What B's drill screens read.

  /** The sound bank of the note previews (-2: a random one, changed every randomSoundBankFrequency notes; -1 once). */
  public int soundBank = 0;
  public int randomSoundBankFrequency = -1;
  /** Whether the drills play each question's note. */
  public boolean playNotes;
  /** Whether the keyboard shows the keys the drill's notes need (its first key and count follow them). */
  public boolean smartKeyboard = true;
  /** Whether the keyboard's keys carry their note names. */
  public boolean showNoteLabels = true;
  /** Whether the note names show their alterations and their octaves. */
  public boolean showAlterations = true, showOctaves;
  /** The notes' values on the staff (4 quarter, 2 half, 1 whole; 0 a random one each). */
  public int noteValues = 4;
  /**
   * An answer played on the microphone or another input (an instrument) may be given as an interval
   * from the note asked (0 the note itself; its sign the direction), and must be in its octave.
   */
  public int microphoneInterval, alternateInputInterval;
  public boolean microphoneCheckOctave, alternateInputCheckOctave;

  /** The sound bank of the note previews (-2 the Custom choice), kept ("soundBank"). */
  public static void setSoundBank(int soundBank) {
    com.zalberio.completetrainerapps.App.instance.settings.soundBank = soundBank;
    com.zalberio.completetrainerapps.App.setIntPreference("soundBank", soundBank);
  }
}
