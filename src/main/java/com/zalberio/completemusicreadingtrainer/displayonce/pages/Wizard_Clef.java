/*
 * Teaches one clef on a full wizard page: the constructor turns a clef code into one staff
 * position, initView styles two staves and fills three texts for that clef, and onShow places that
 * position on the second staff and plays it. The field active is set by onShow and cleared by
 * onHide, and the delayed runnable checks it, so a page left within the first second neither draws
 * nor sounds. onHide and onPause release the app's audio session when one exists.
 */
package com.zalberio.completemusicreadingtrainer.displayonce.pages;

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
import lib.music.notes.NoteUtils;

public class Wizard_Clef extends WizardPage {

  /**
   * Clef code given to the staves, the text switch and NoteUtils; only 3, 4, 6, 7, 8 and 9 get
   * past the constructor.
   */
  public int clef;
  /**
   * Staff position that is drawn and played, derived from clef in the constructor.
   */
  public int note;

  public Wizard_Clef(int clef) {
    this.clef = clef;
    // Each accepted code gets a fixed position, with two codes sharing 4 and two sharing 6; for
    // example code 9 gives 6 and code 7 gives 2, and any other code throws before the page exists.
    switch (clef) {
      case 6: // soprano clef
        note = 0;
        break;
      case 7: // mezzo-soprano clef
        note = 2;
        break;
      case 3: // baritone clef
      case 8: // alto clef
        note = 4;
        break;
      case 9: // tenor clef
      case 4: // bass clef
        note = 6;
        break;
      default:
        throw new IllegalArgumentException("Invalid clef: " + clef);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_wizard_clef;
  }

  @Override
  public void initView(ViewGroup layout) {
    StaffView staffView1 = (StaffView) layout.findViewById(R.id.wizard_image_1);
    StaffView staffView2 = (StaffView) layout.findViewById(R.id.wizard_image_2);

    StaffStyle staffStyle = App.instance.getStaffStyle();
    staffView1.setStyle(staffStyle);
    staffView2.setStyle(staffStyle);
    staffView1.setClef(clef);
    staffView2.setClef(clef);
    // Only the second staff gets the language, and only it receives a note in onShow.
    staffView2.setLanguage(App.instance.settings.language);
    // Only code 6 changes the first staff's lowest note; the other codes keep the staff's own
    // setting.
    if (clef == 6) { // soprano clef
      staffView1.setLowestNote(2);
    }

    TextView text1 = (TextView) layout.findViewById(R.id.wizard_text_1);
    TextView text2 = (TextView) layout.findViewById(R.id.wizard_text_2);
    TextView text3 = (TextView) layout.findViewById(R.id.wizard_text_3);
    switch (clef) {
      case 6: // soprano clef
        text1.setText(R.string.wizard_soprano_clef_1_a);
        text2.setText(R.string.wizard_soprano_clef_1_b);
        text3.setText(R.string.wizard_soprano_clef_1_c);
        break;
      case 7: // mezzo-soprano clef
        text1.setText(R.string.wizard_mezzo_soprano_clef_1_a);
        text2.setText(R.string.wizard_mezzo_soprano_clef_1_b);
        text3.setText(R.string.wizard_mezzo_soprano_clef_1_c);
        break;
      case 8: // alto clef
        text1.setText(R.string.wizard_alto_clef_1_a);
        text2.setText(R.string.wizard_alto_clef_1_b);
        text3.setText(R.string.wizard_alto_clef_1_c);
        break;
      case 9: // tenor clef
        text1.setText(R.string.wizard_tenor_clef_1_a);
        text2.setText(R.string.wizard_tenor_clef_1_b);
        text3.setText(R.string.wizard_tenor_clef_1_c);
        break;
      case 3: // baritone clef
        text1.setText(R.string.wizard_baritone_clef_1_a);
        text2.setText(R.string.wizard_baritone_clef_1_b);
        text3.setText(R.string.wizard_baritone_clef_1_c);
        break;
      case 4: // bass clef
        text1.setText(R.string.wizard_bass_clef_1_a);
        text2.setText(R.string.wizard_bass_clef_1_b);
        text3.setText(R.string.wizard_bass_clef_1_c);
        break;
      // These are the same six codes the constructor accepts, so this is reached only if clef was
      // reassigned after construction.
      default:
        throw new IllegalArgumentException("Invalid clef: " + clef);
    }
  }

  @Override
  public boolean isFullPage() {
    return true;
  }

  @Override
  public void onShow(boolean firstLoad, final ViewGroup layout) {
    active = true;

    final StaffView staffView = (StaffView) layout.findViewById(R.id.wizard_image_2);
    // On the first showing the note appears after 1000 ms together with its sound; later showings
    // redraw at once without sound.
    if (firstLoad) {
      layout.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (!active) { // Check to see if we're still visible, if not, do nothing
            return;
          }
          staffView.addNote(note);
          staffView.invalidate();

          // Play sound cue
          playSoundCue();
        }
      }, 1000);
    } else {
      // A count other than 1 is replaced by the single note, for example 0 when the page was
      // hidden before the delayed runnable ran.
      if (staffView.getNumberOfNotes() != 1) {
        staffView.clearNotes();
        staffView.addNote(note);
        staffView.invalidate();
      }
    }
  }

  public void playSoundCue() {
    // Nothing is played until the app settings report ready.
    if (!App.instance.settings.ready) {
      return;
    }

    PlaybackController playbackController = App.instance.getPlaybackController();
    Note item = new Note();
    // The clef and position are handed with the fresh Note to NoteUtils.toItemCounts, so the sound
    // follows the same two values that are drawn on the staff.
    NoteUtils.toItemCounts(clef, note, item);

    // Play item
    playbackController.play(item);
  }

  @Override
  public void onHide(ViewGroup layout) {
    // Clearing active makes any runnable still queued by onShow return without drawing or playing.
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
