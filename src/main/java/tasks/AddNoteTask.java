package tasks;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.widget.StaffView;
import com.zalberio.musictheory.Clef;

import audio.PreviewPlayer;
import wizard.WizardPage;

/**
 * A step of a wizard page's staff animation: while the page is shown, the note at the staff
 * position is added to the staff and played. staffIndex tells the page's staffs apart.
 */
public final class AddNoteTask implements Runnable {

  public final WizardPage page;
  public final StaffView staff;
  public final int position;
  public final int staffIndex;

  public AddNoteTask(WizardPage page, StaffView staff, int position, int staffIndex) {
    this.page = page;
    this.staff = staff;
    this.position = position;
    this.staffIndex = staffIndex;
  }

  @Override
  public void run() {
    if (!page.shown) {
      return;
    }
    staff.addNote(position);
    staff.invalidate();
    play(staff, position);
  }

  /** Plays the note at a staff position on the staff's clef, when the app has a preview player. */
  public static void play(StaffView staff, int position) {
    PreviewPlayer player = App.instance != null ? App.instance.previewPlayer : null;
    if (player != null && staff.clef != -666) {
      player.play(Clef.getNoteAt(staff.clef, position));
    }
  }
}
