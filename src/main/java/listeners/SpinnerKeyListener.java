package listeners;

import com.zalberio.completetrainerapps.displayonce.pages.Wizard_Clef;
import com.zalberio.completetrainerapps.widget.StaffView;

import tasks.AddNoteTask;
import wizard.WizardPage;

/**
 * Delayed steps of the older version's (B's) wizard pages (R8's group; kind says which): the first
 * showing of a clef page (28) or of the notes page (29) sets the page's toggle staff to its one
 * start note (the clef's start note, or position 2) and plays it, while the page is shown.
 */
public final class SpinnerKeyListener implements Runnable {

  public final int kind;
  public final WizardPage page;
  public final StaffView staff;

  public SpinnerKeyListener(int kind, WizardPage page, StaffView staff) {
    this.kind = kind;
    this.page = page;
    this.staff = staff;
  }

  @Override
  public void run() {
    if (!page.shown || (kind != 28 && kind != 29)) {
      return;
    }
    int position = kind == 28 ? ((Wizard_Clef) page).startNote : 2;
    staff.notes.clear();
    staff.needsRedraw = true;
    staff.addNote(position);
    staff.invalidate();
    AddNoteTask.play(staff, position);
  }
}
