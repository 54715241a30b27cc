package editing;

import com.zalberio.completetrainerapps.App;

/**
 * The older version's (B's) state of the custom program a screen is editing: busy while the
 * screen works on the program store (its programs are then not replaced under it), and a change
 * made refreshes the screens as the next one resumes (App.refreshOnResume).
 */
public class ProgramEditor {

  public boolean busy;

  public void notifyChanged() {
    App.instance.refreshOnResume = true;
  }
}
