package wizardtasks;

import com.zalberio.completetrainerapps.displayonce.pages.Wizard_Note_Introduction;
import com.zalberio.completetrainerapps.widget.StaffView;
import com.zalberio.musictheory.Clef;
import com.zalberio.musictheory.Note;

import tasks.AddNoteTask;

/**
 * A step of the note-introduction page: while the page plays, note 0 (the page's note, on an
 * emptied staff) or note 1 (its second note) is added to the staff and played.
 */
public final class StaffPageTask implements Runnable {

  public final Wizard_Note_Introduction page;
  public final StaffView staff;
  public final int index;

  public StaffPageTask(Wizard_Note_Introduction page, StaffView staff, int index) {
    this.page = page;
    this.staff = staff;
    this.index = index;
  }

  @Override
  public void run() {
    if (!page.playing) {
      return;
    }
    Note note = index == 0 ? page.note : page.secondNote;
    if (index == 0) {
      staff.notes.clear();
      staff.needsRedraw = true;
    }
    int position = Clef.getPositionOf(page.clef, note);
    staff.addNote(position);
    staff.invalidate();
    AddNoteTask.play(staff, position);
  }
}
