/*
 * Full wizard page showing three clef staves and a fourth staff that, on first display, gains a
 * note at position 2 after 1000 ms while a single Note is played. The active flag is set in onShow
 * and cleared in onHide, which stops that delayed runnable once the page is hidden. onHide and
 * onPause release any audio session.
 */
package com.zalberio.completemusicreadingtrainer.displayonce.pages;

import android.view.ViewGroup;

import b.t.Q;

import com.zalberio.completemusicreadingtrainer.App;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.widget.StaffView;

import lib.music.app.PlaybackController;
import lib.music.app.staff.StaffStyle;
import lib.music.app.wizard.WizardPage;
import lib.music.audio.AudioSession;
import lib.music.notes.Note;

public class Wizard_Drill_1_1_1_3 extends WizardPage {

  @Override
  public int getLayoutId() {
    return R.layout.fragment_wizard_general_3;
  }

  @Override
  public void initView(ViewGroup layout) {
    Q.a(Wizard_Drill_1_1_1_3.class.getSimpleName() + " onCreateView()");

    StaffView staffViewClefG2 = (StaffView) layout.findViewById(R.id.wizard_image_clef_g2);
    StaffView staffViewClefF4 = (StaffView) layout.findViewById(R.id.wizard_image_clef_f4);
    StaffView staffViewClefC3 = (StaffView) layout.findViewById(R.id.wizard_image_clef_c3);
    StaffView staffView2 = (StaffView) layout.findViewById(R.id.wizard_image_2);

    StaffStyle staffStyle = App.instance.getStaffStyle();
    staffViewClefG2.setStyle(staffStyle);
    staffViewClefF4.setStyle(staffStyle);
    staffViewClefC3.setStyle(staffStyle);
    // All four staves share one StaffStyle, but only wizard_image_2 receives the language and,
    // later, the note.
    staffView2.setStyle(staffStyle);
    ((StaffView) layout.findViewById(R.id.wizard_image_2))
        .setLanguage(App.instance.settings.language);
  }

  @Override
  public boolean isFullPage() {
    return true;
  }

  @Override
  public void onShow(boolean firstLoad, final ViewGroup layout) {
    active = true;
    final StaffView staffView2 = (StaffView) layout.findViewById(R.id.wizard_image_2);
    if (firstLoad) {
      layout.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (!active) { // Check to see if we're still visible, if not, do nothing
            return;
          }
          staffView2.addNote(2);
          staffView2.invalidate();

          // Play sound cue
          playSoundCue();
        }
      }, 1000);
    } else {
      // Restores the single note at position 2 when a return to the page finds any other count,
      // for example none because the page was hidden before the delayed runnable ran.
      if (staffView2.getNumberOfNotes() != 1) {
        staffView2.clearNotes();
        staffView2.addNote(2);
        staffView2.invalidate();
      }
    }
  }

  public void playSoundCue() {
    if (!App.instance.settings.ready) {
      return;
    }

    PlaybackController playbackController = App.instance.getPlaybackController();
    Note item = new Note(5, 0, 4);
    // In playback mode 1 the note sounds one octave below the one the constructor set.
    if (playbackController.mode == 1) {
      item.setOctave(item.octave - 1);
    }

    // Play item
    playbackController.play(item);
  }

  @Override
  public void onHide(ViewGroup layout) {
    // Makes the pending runnable from onShow return without drawing or playing.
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
      // Only a pause with finishing false releases the session.
      if (audioSession != null) {
        audioSession.release();
      }
    }
  }

}
