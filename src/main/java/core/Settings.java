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
}
