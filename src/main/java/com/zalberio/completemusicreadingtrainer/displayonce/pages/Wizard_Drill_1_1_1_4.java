/*
 * Full wizard page that animates two five-note runs from staff position 2, upward to 6 on the
 * first staff and downward to -2 on the second. Each run starts with its first note and a matching
 * played sequence. initView also appends the note names in the chosen language to the first text.
 * Every delayed step checks the active flag, which onHide clears, so leaving the page stops
 * further notes and sounds. Later showings draw both runs at once, and onHide and onPause release
 * any audio session.
 */
package com.zalberio.completemusicreadingtrainer.displayonce.pages;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberio.completemusicreadingtrainer.App;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.widget.StaffView;

import lib.music.app.PlaybackController;
import lib.music.app.staff.StaffStyle;
import lib.music.app.wizard.WizardPage;
import lib.music.audio.AudioSession;
import lib.music.notes.Note;

import java.util.ArrayList;

public class Wizard_Drill_1_1_1_4 extends WizardPage {

  @Override
  public int getLayoutId() {
    return R.layout.fragment_wizard_general_4;
  }

  @Override
  public void initView(ViewGroup layout) {
    StaffView staffView1 = (StaffView) layout.findViewById(R.id.wizard_image_1);
    StaffView staffView2 = (StaffView) layout.findViewById(R.id.wizard_image_2);

    StaffStyle staffStyle = App.instance.getStaffStyle();
    staffView1.setStyle(staffStyle);
    staffView2.setStyle(staffStyle);
    // Both staves get the app language setting before any note is added.
    staffView1.setLanguage(App.instance.settings.language);
    staffView2.setLanguage(App.instance.settings.language);

    TextView textView = (TextView) layout.findViewById(R.id.wizard_text_1);

    // Language 0 selects letter names and any other value selects solfège syllables; the chosen
    // string is appended in bold on a new line after the layout's own text.
    String letters = (App.instance.settings.language == 0) ? "A B C D E F G" : "Do Ré Mi Fa Sol La Si";
    textView.setText(Html.fromHtml(textView.getText()+"<br/><b>"+letters+"</b>"));
  }

  @Override
  public boolean isFullPage() {
    return true;
  }

  @Override
  public void onShow(boolean firstLoad, final ViewGroup layout) {
    active = true;

    final StaffView staffView1 = (StaffView) layout.findViewById(R.id.wizard_image_1);
    final StaffView staffView2 = (StaffView) layout.findViewById(R.id.wizard_image_2);
    if (firstLoad) {
      // Timeline on first load: staff one gets 2 at 1000 ms with the upward sound, then 3 to 6
      // every 500 ms; staff two gets 2 at 5000 ms with the downward sound, then 1 to -2 every 500
      // ms.
      layout.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (!active) { // Check to see if we're still visible, if not, do nothing
            return;
          }
          staffView1.addNote(2);
          staffView1.invalidate();

          // Play sound cue
          playAscendingNotes();
        }
      }, 1000);

      final int[] index = new int[1];
      index[0] = 0;
      // Runs for index 0 to 3, and the delay is computed before the increment, so index 2 posts
      // note 5 at 1000 + 3 * 500 = 2500 ms.
      while (index[0] <= 3) {
        // note is a fresh final local on each pass, so every runnable keeps its own position;
        // index[0] is already 4 by the time they fire.
        final int note = index[0] + 3; // Highest note is 6
        layout.postDelayed(new Runnable() {
          @Override
          public void run() {
            if (!active) { // Check to see if we're still visible, if not, do nothing
              return;
            }
            staffView1.addNote(note);
            staffView1.invalidate();
          }
        }, 1000 + (index[0] + 1) * 500);
        index[0] += 1;
      }

      layout.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (!active) { // Check to see if we're still visible, if not, do nothing
            return;
          }
          staffView2.addNote(2);
          staffView2.invalidate();

          // Play sound cue
          playDescendingNotes();
        }
      }, 5000);

      // Reset so the second loop counts from 0 again.
      index[0] = 0;
      while (index[0] <= 3) {
        // Gives 1, 0, -1 and -2 for index 0 to 3, posted at 5500, 6000, 6500 and 7000 ms.
        final int note = 1 - index[0]; // Lowest note is -2
        layout.postDelayed(new Runnable() {
          @Override
          public void run() {
            if (!active) { // Check to see if we're still visible, if not, do nothing
              return;
            }
            staffView2.addNote(note);
            staffView2.invalidate();
          }
        }, 5000 + (index[0] + 1) * 500);
        index[0] += 1;
      }
    } else {
      // Five notes is the finished state of each run; any other count, such as a run cut short by
      // hiding the page, is redrawn whole without sound.
      if (staffView1.getNumberOfNotes() != 5) {
        staffView1.clearNotes();
        staffView1.addNote(2);
        staffView1.addNote(3);
        staffView1.addNote(4);
        staffView1.addNote(5);
        staffView1.addNote(6);
        staffView1.invalidate();
      }
      if (staffView2.getNumberOfNotes() != 5) {
        staffView2.clearNotes();
        staffView2.addNote(2);
        staffView2.addNote(1);
        staffView2.addNote(0);
        staffView2.addNote(-1);
        staffView2.addNote(-2);
        staffView2.invalidate();
      }
    }
  }

  public void playAscendingNotes() {
    if (!App.instance.settings.ready) {
      return;
    }

    PlaybackController playbackController = App.instance.getPlaybackController();
    // Five Notes, one for each of the five rising staff positions drawn on the first staff.
    ArrayList<Note> items = new ArrayList<>(5);
    items.add(new Note(5, 0, 4));
    items.add(new Note(6, 0, 4));
    items.add(new Note(7, 0, 4));
    items.add(new Note(1, 0, 5));
    items.add(new Note(2, 0, 5));
    // Mode 1 lowers every Note by one octave, keeping the shape of the run.
    if (playbackController.mode == 1) {
      for(Note item : items) {
        item.setOctave(item.octave - 1);
      }
    }

    // Play items...
    playbackController.playSequence(items, 500, true, 150);
  }

  /**
   * Descending counterpart of playAscendingNotes, with the same readiness check, the same octave
   * shift in mode 1 and the same sequence arguments.
   */
  public void playDescendingNotes() {
    if (!App.instance.settings.ready) {
      return;
    }

    PlaybackController playbackController = App.instance.getPlaybackController();
    ArrayList<Note> items = new ArrayList<>(5);
    items.add(new Note(5, 0, 4));
    items.add(new Note(4, 0, 4));
    items.add(new Note(3, 0, 4));
    items.add(new Note(2, 0, 4));
    items.add(new Note(1, 0, 4));
    if (playbackController.mode == 1) {
      for(Note item : items) {
        item.setOctave(item.octave - 1);
      }
    }

    // Play items...
    playbackController.playSequence(items, 500, true, 150);
  }

  @Override
  public void onHide(ViewGroup layout) {
    // All ten runnables posted on a first load return without effect if they have not yet run.
    active = false;

    AudioSession audioSession = App.instance.getAudioSession();
    if (audioSession != null) {
      audioSession.release();
    }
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
