package tasks;

import com.zalberio.completetrainerapps.widget.StaffView;

import wizard.WizardPage;

/**
 * The first step of a wizard page's staff animation: while the page is shown, the staff is set
 * back to its one first note (position 2), which is played. staffIndex tells the staffs apart.
 */
public final class ResetStaffTask implements Runnable {

  public final WizardPage page;
  public final StaffView staff;
  public final int staffIndex;

  public ResetStaffTask(WizardPage page, StaffView staff, int staffIndex) {
    this.page = page;
    this.staff = staff;
    this.staffIndex = staffIndex;
  }

  @Override
  public void run() {
    if (!page.shown) {
      return;
    }
    staff.notes.clear();
    staff.needsRedraw = true;
    staff.addNote(2);
    staff.invalidate();
    AddNoteTask.play(staff, 2);
  }
}
