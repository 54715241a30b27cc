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
  /** The settings the drills' texts follow (these: their notes are named as noteNames says). */
  public final Settings options = this;
}
