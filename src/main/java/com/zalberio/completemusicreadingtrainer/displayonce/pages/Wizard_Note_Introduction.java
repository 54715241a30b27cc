/*
 * Introduces one or two notes of a clef. readArgs takes the first clef from the page arguments and
 * picks the notes from that clef's drill items, and initView sets the text, the staff's note count
 * and its bounds from that choice. onShow adds the notes one second apart on first display and
 * starts their playback with the first note, while later displays redraw them at once. The active
 * flag stops pending steps after onHide, and onHide and onPause release any audio session.
 */
package com.zalberio.completemusicreadingtrainer.displayonce.pages;

import android.view.ViewGroup;
import android.widget.TextView;

import b.t.Q;

import com.zalberio.completemusicreadingtrainer.App;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.widget.StaffView;

import lib.music.app.PageArgs;
import lib.music.app.PlaybackController;
import lib.music.app.wizard.WizardPage;
import lib.music.audio.AudioSession;
import lib.music.notes.Note;
import lib.music.notes.NoteUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Wizard_Note_Introduction extends WizardPage {

  /**
   * Set only by readArgs, from the first element of the clef list.
   */
  public int clef;
  /**
   * secondItem is null when the drill list for clef has a count other than two, which switches the
   * page to its one-note text, staff size and timing.
   */
  public Note firstItem, secondItem;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_wizard_note_introduction;
  }

  /**
   * Must run before initView and onShow, which read clef and firstItem and would otherwise see 0
   * and null.
   */
  public void readArgs(PageArgs args) {
    ArrayList<Integer> clefs = new ArrayList<>();
    Q.a(args.extras, clefs);
    // The clef list must not be empty at this point, or get throws.
    clef = clefs.get(0);

    HashMap<Integer, ArrayList<Note>> drillItems = new HashMap<>();
    Q.a(args.extras, drillItems);

    // A missing key yields null here and items.size() throws; an empty list makes items.get(0)
    // throw.
    ArrayList<Note> items = drillItems.get(clef);
    // With exactly two items both are shown and played; any other count keeps one item and leaves
    // secondItem null.
    if (items.size() == 2) {
      firstItem = items.get(0);
      secondItem = items.get(1);
    } else {
      // Pick the item that appears the most times in a row
      Note previousItem = items.get(0);
      Note longestItem = items.get(0);
      int len = 1;
      int max = 1;
      for (int i = 1; i < items.size(); i++) {
        if (items.get(i) == previousItem) {
          len += 1;
        } else {
          if (len > max) {
            longestItem = items.get(i - 1);
          } else {
            len = max;
          }
          previousItem = items.get(i);
          max = len;
          len = 1;
        }
      }

      // A run still being counted when the loop ends is compared here, because inside the loop a
      // run is only compared once the next item differs.
      firstItem = len > max ? items.get(items.size() - 1) : longestItem;
      secondItem = null;
    }
  }

  @Override
  public void onShow(boolean firstLoad, final ViewGroup layout) {
    active = true;
    final StaffView staffView = (StaffView) layout.findViewById(R.id.wizard_image);
    // On first display firstItem appears and playback starts at 1000 ms, and secondItem, if
    // present, appears at 2000 ms; each runnable does nothing once active is false.
    if (firstLoad) {
      layout.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (!active) { // Check to see if we're still visible, if not, do nothing
            return;
          }
          staffView.addNote(NoteUtils.getPosition(clef, firstItem));
          staffView.invalidate();

          // Play sound cue
          playSoundCue();
        }
      }, 1000);

      if (secondItem != null) {
        layout.postDelayed(new Runnable() {
          @Override
          public void run() {
            if (!active) { // Check to see if we're still visible, if not, do nothing
              return;
            }
            staffView.addNote(NoteUtils.getPosition(clef, secondItem));
            staffView.invalidate();
          }
        }, 2000);
      }
    } else {
      // The expected count follows secondItem; a mismatch, for example 0 when the page was hidden
      // before the first runnable ran, is cleared and redrawn without sound.
      int numberOfNotes = secondItem == null ? 1 : 2;
      if (staffView.getNumberOfNotes() != numberOfNotes) {
        staffView.clearNotes();
        staffView.addNote(NoteUtils.getPosition(clef, firstItem));
        if (secondItem != null) {
          staffView.addNote(NoteUtils.getPosition(clef, secondItem));
        }
        staffView.invalidate();
      }
    }
  }

  public void playSoundCue() {
    if (!App.instance.settings.ready) {
      return;
    }

    PlaybackController playbackController = App.instance.getPlaybackController();

    ArrayList<Note> items = new ArrayList<>(secondItem == null ? 1 : 2);

    // Fresh copies of step, accidental and octave let the octave be lowered without changing
    // firstItem and secondItem, from which the staff positions are computed.
    Note firstItem1 = new Note();
    firstItem1.setStep(firstItem.step);
    firstItem1.setAccidental(firstItem.accidental);
    firstItem1.setOctave(firstItem.octave);
    items.add(firstItem1);
    // The octave drops by one only when playback mode is 1 and clef is 2; every other case plays
    // at the stored octave.
    if (playbackController.mode == 1 && clef == 2) {
      firstItem1.setOctave(firstItem1.octave - 1);
    }

    if (secondItem != null) {
      Note secondItem1 = new Note();
      secondItem1.setStep(secondItem.step);
      secondItem1.setAccidental(secondItem.accidental);
      secondItem1.setOctave(secondItem.octave);
      items.add(secondItem1);
      if (playbackController.mode == 1 && clef == 2) {
        secondItem1.setOctave(secondItem1.octave - 1);
      }
    }

    // Play items
    playbackController.playSequence(items, 1000, true, 150);
  }

  @Override
  public void onHide(ViewGroup layout) {
    // Stops the runnables posted by onShow from drawing or playing if they have not yet run.
    active = false;

    AudioSession audioSession = App.instance.getAudioSession();
    if (audioSession != null) {
      audioSession.release();
    }
  }

  @Override
  public void initView(ViewGroup layout) {
    ((TextView) layout.findViewById(R.id.wizard_text)).setText(secondItem == null ?
        R.string.wizard_note_introduction_one : R.string.wizard_note_introduction_two);

    StaffView staffView = (StaffView) layout.findViewById(R.id.wizard_image);
    staffView.setStyle(App.instance.getStaffStyle());
    staffView.setClef(clef);
    int numberOfNotes = secondItem == null ? 1 : 2;
    // The staff is told to hold one or two notes, matching secondItem.
    staffView.setNumberOfDisplayableNotes(numberOfNotes);

    int lowestNote = NoteUtils.getPosition(clef, firstItem);
    if (secondItem != null) {
      lowestNote = Math.min(lowestNote, NoteUtils.getPosition(clef, secondItem));
    }
    int highestNote = NoteUtils.getPosition(clef, firstItem);
    if (secondItem != null) {
      highestNote = Math.max(highestNote, NoteUtils.getPosition(clef, secondItem));
    }
    // Both bounds become amounts with a floor of 2: positions -3 and 10 give lowest max(2, 3) = 3
    // and highest max(2, 10 - 8) = 2, while positions 1 and 5 give 2 for both.
    lowestNote = Math.max(2, -lowestNote);
    highestNote = Math.max(2, highestNote-8);
    staffView.setLowestNote(lowestNote);
    staffView.setHighestNote(highestNote);
  }

  @Override
  public void onPause(boolean finishing) {
    // Release the audio session
    if (!finishing) {
      AudioSession audioSession = App.instance.getAudioSession();
      if (audioSession != null) {
        audioSession.release();
      }
    }
  }

}
