/*
 * Sets up a staff view for a wizard page that presents one note, or two when secondNote is set.
 * populateView picks singular or plural intro text, sets the clef and the note count, and sizes
 * the staff's range from the note positions. onPageShown then either schedules the notes to appear
 * one by one or adds them at once. The playing flag is set when the page is shown and cleared by
 * stopPlayback, which also stops the preview player.
 */
package com.zalberio.completetrainerapps.displayonce.pages;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.R;
import com.zalberio.completetrainerapps.widget.StaffView;
import com.zalberio.musictheory.Clef;
import com.zalberio.musictheory.Note;

import wizard.WizardPage;

import wizardtasks.StaffPageTask;

/**
 * Wizard page introducing one or two new notes on a staff.
 */
public class Wizard_Note_Introduction extends WizardPage {

    /**
     * Clef identifier passed both to Clef.getPositionOf and to the staff view; note must be set
     * before the page is populated, while a null secondNote makes this a single-note page.
     */
    public int clef;
    public Note note, secondNote;

    @Override
    public final int getLayoutId() {
        return R.layout.wizard_note_introduction;
    }

    @Override
    public final void populateView(ViewGroup newView) {
        TextView introductionView = newView
                .findViewById(R.id.wizard_note_introduction_text);
        introductionView.setText(secondNote == null ? R.string.wizard_introduction_note :
                R.string.wizard_introduction_notes);

        StaffView staffView = newView
                .findViewById(R.id.wizard_note_introduction_staff_view);
        staffView.setStyle(App.serviceLocator.getStyle(null));
        staffView.setClef(clef);
        staffView.setNumberOfDisplayableNotes(secondNote == null ? 1 : 2);

        // Range example: note positions -4 and 3 give a lowest value of 4 and a highest value of
        // 2, because 3 - 8 = -5 and both results are floored at 2; a position of 12 would give a
        // highest value of 4.
        int lowestNote = Clef.getPositionOf(clef, note);
        if(secondNote != null) {
            lowestNote = Math.min(lowestNote, Clef.getPositionOf(clef, secondNote));
        }
        int highestNote = Clef.getPositionOf(clef, note);
        if(secondNote != null) {
            highestNote = Math.max(highestNote, Clef.getPositionOf(clef, secondNote));
        }

        staffView.setLowestNote(Math.max(2, -lowestNote));
        staffView.setHighestNote(Math.max(2, highestNote - 8));
    }

    @Override
    public final void stopPlayback() {
        playing = false;
        if(App.serviceLocator.previewPlayer != null) {
            App.serviceLocator.previewPlayer.stop();
        }
    }

    @Override
    public final void onPageShown(ViewGroup newView, boolean onPageSwiped) {
        playing = true;
        StaffView staffView = newView
                .findViewById(R.id.wizard_note_introduction_staff_view);

        // Show the notes one after the other when the page is swiped in
        if(onPageSwiped) {
            // Note index 0 is posted after one second and index 1 after two, so the second note
            // appears a second after the first.
            newView.postDelayed(new StaffPageTask(this, staffView, 0),
                    1000);
            if (secondNote != null) {
                newView.postDelayed(
                        new StaffPageTask(this, staffView, 1), 2000);
            }
        } else {
            int notesCount = secondNote != null ? 2 : 1;
            // Without a swipe the notes are added immediately, but only when the staff's note
            // count differs from the expected one, so a staff that already holds its notes is left
            // as it is.
            if (staffView.getNumberOfNotes() != notesCount) {
                // Reset the notes
                staffView.notes.clear();
                staffView.needsRedraw = true;
                staffView.addNote(Clef.getPositionOf(clef, note));
                if(secondNote != null) {
                    staffView.addNote(Clef.getPositionOf(clef, secondNote));
                }
                staffView.invalidate();
            }
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // Hiding the page stops any preview sound; the player may be null, hence the check.
        if(!visible && App.serviceLocator.previewPlayer != null) {
            App.serviceLocator.previewPlayer.stop();
        }
    }

}
