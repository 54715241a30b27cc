/*
 * Builds and drives a screen that lists sound banks, one row each, plus a spinner choosing the
 * active bank or a trailing "random" entry stored as id -2. onCreateView starts a background
 * cleanup of banks for the other sample rate and restores per-bank preview positions.
 * onLayoutReady fills the spinner, then adds a separator and a row for each id in
 * SoundBankInfo.ids, so row i sits at child (i * 2) + 1 of soundBanksLayout. refreshSoundBanks
 * re-syncs the spinner with settings and sets each row's buttons and progress bar from the
 * download state in mainActivity.soundBanks. The preview, download and delete buttons route
 * through previewSoundBank, downloadSoundBank and deleteSoundBank, and each ends by refreshing or
 * by toggling a preview progress bar.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import b.t.Q;

import com.zalberio.completemusicreadingtrainer.App;
import com.zalberio.completemusicreadingtrainer.R;

import d.a.a.h_2;

import shared.core.app.DialogUtils;
import shared.core.app.MainActivity;
import shared.core.app.PlaybackController;
import shared.core.app.PreviewPlayer;
import shared.core.app.SoundBankInfo;
import shared.core.app.SoundBanks;
import shared.core.audio.PlaybackItem;
import shared.core.audio.PlaybackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SoundBanksFragment extends FlexibleSpaceFragment
  implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

  /**
   * Last preview index played per sound bank id, so repeated presses step through the previews;
   * null until the first preview or until restored from saved state.
   */
  public HashMap<Integer, Integer> previewIndexes = null;

  /**
   * Spinner positions match SoundBankInfo.ids, with one extra last position for the random option.
   */
  public Spinner soundBankSpinner;
  public int availableTextColor;
  public int unavailableTextColor;
  public ViewGroup soundBanksLayout;
  /**
   * Stays false until the spinner gets a touch or key event, so selections made from code before
   * that are ignored by onSoundBankSelected; it is never reset afterwards.
   */
  public boolean spinnerTouched;

  /**
   * Runs off the UI thread because it deletes files; keeps banks for the device's sample rate and
   * removes the others.
   */
  private static class removeWrongSampleRateSoundBanksThread extends Thread {
    public void run() {
      // Any rate other than 44100, such as 48000 or 22050, keeps 48000 and deletes the 44100
      // banks; a 44100 device deletes the 48000 ones.
      int wrongSampleRate = 44100;
      if(App.instance.getSampleRate() == 44100) {
        wrongSampleRate = 48000;
      }
      SoundBanks.deleteForSampleRate(App.instance.getApplicationContext(), wrongSampleRate);
    }
  }

  public void removeWrongSampleRateSoundBanks() {
    (new removeWrongSampleRateSoundBanksThread()).start();
  }

  /**
   * Measures storage off the UI thread, then posts the label update to the UI thread, because
   * views may only be touched there.
   */
  private static class updateFreeSpaceThread extends Thread {
    public void run() {
      long freeSpace = Q.b();
      File path = Environment.getDataDirectory();
      StatFs stat = new StatFs(path.getPath());
      // Both factors are widened to long before multiplying, so a large volume whose byte total
      // passes the int range does not overflow.
      final long totalSpace = ((long) stat.getBlockSize() * (long) stat.getBlockCount());

      final MainActivity mainActivity =
        App.instance.getCurrentActivity();

      if(mainActivity != null) {
        if(mainActivity.currentFragment != null) {

          mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              // The current activity is fetched again inside the posted Runnable because it may
              // have changed or gone away between posting and running.
              MainActivity mainActivity = App.instance.getCurrentActivity();

              if(mainActivity != null) {

                Fragment soundBanksFragment = mainActivity.currentFragment;

                // The label is written only while the current fragment is still a
                // SoundBanksFragment and its F() check passes.
                if(soundBanksFragment instanceof SoundBanksFragment) {
                  if(soundBanksFragment.F()) {
                    String text;
                    // The threshold is 1 GiB of total space: a 64 GiB volume uses the GB string
                    // with two-decimal values, while a 512 MiB volume uses the MB string with
                    // values rounded to whole numbers.
                    if(totalSpace>1024*1024*1024) {
                      text =
                        String.format(mainActivity.getResources().getString(R.string.free_space_gb),
                          Q.a(freeSpace / 1024.0 / 1024.0 / 1024.0, 2),
                          Q.a(totalSpace / 1024.0 / 1024.0 / 1024.0, 2));
                    } else {
                      text =
                        String.format(mainActivity.getResources().getString(R.string.free_space_mb),
                          Math.round(freeSpace / 1024.0 / 1024.0),
                          Math.round(totalSpace / 1024.0 / 1024.0));
                    }
                    ((TextView) mainActivity.currentFragment.rootView.findViewById(R.id.free_space)).setText(
                      text);
                  }
                }
              }
            }
          });
        }
      }
    }
  }

  public void updateFreeSpaceLabel() {
    (new updateFreeSpaceThread()).start();
  }

  /**
   * Filled by showRandomSelectDialog so that list positions in the random-selection dialog can be
   * mapped back to sound bank ids.
   */
  public List<Integer> soundBankIds;
  /**
   * Holds one name per entry of SoundBankInfo.ids in the same order, then the random entry last.
   */
  public List<String> soundBankNames;

  /**
   * Brings the spinner and every row in line with settings and download states, then updates the
   * used and free space labels.
   */
  public void refreshSoundBanks() {

    if(!F()) {
      return;
    }

    // What about the soundbank spinner?
    int selectedSoundBank = soundBankSpinner.getSelectedItemPosition();
    // && binds tighter than ||, so this is true when a specific bank is set but the spinner points
    // elsewhere or past the ids, or when random is set but the spinner is not on the last entry;
    // for example a setting of id 5 with the spinner on another bank moves it to getIndex(5).
    if(app.settings.soundBankId != -2
      && (selectedSoundBank >= SoundBankInfo.ids.length
      || app.settings.soundBankId != SoundBankInfo.ids[selectedSoundBank])
      || app.settings.soundBankId == -2
      && selectedSoundBank != soundBankNames.size() - 1) {
      if(app.settings.soundBankId == -2) {
        soundBankSpinner.setSelection(soundBankNames.size() - 1);
      } else {
        soundBankSpinner.setSelection(SoundBankInfo.getIndex(
          app.settings.soundBankId));
      }
    }

    ((ArrayAdapter<String>) soundBankSpinner.getAdapter())
      .notifyDataSetChanged();

    long usedBytes = 0;

    // ... and then the individual rows
    for(int i=0; i< SoundBankInfo.ids.length; i++) {

      int soundBankId = SoundBankInfo.ids[i];

      // Children alternate separator and row, so position 0 is child 1 and position 2 is child 5.
      ViewGroup soundBankView =
        (ViewGroup)soundBanksLayout.getChildAt((i * 2) + 1);

      Button downloadButton = (Button)soundBankView.findViewById(R.id.button_download);
      Button deleteButton = (Button)soundBankView.findViewById(R.id.button_delete);
      View progressBar = soundBankView.findViewById(R.id.sound_bank_download_progress_bar);

      // Bank 0 has no download, delete or size controls, so only its name, image and preview stay
      // visible.
      if(soundBankId==0) {
        downloadButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.GONE);
        soundBankView.findViewById(R.id.sound_bank_size_desc).setVisibility(View.GONE);
        soundBankView.findViewById(R.id.sound_bank_size).setVisibility(View.GONE);
      } else {

        // States: 2 downloading, 3 queued, 1 installed, -1 checking, 0 not installed
        if(mainActivity.soundBanks.getState(soundBankId)==2) {
          downloadButton.setVisibility(View.VISIBLE);
          progressBar.setVisibility(View.VISIBLE);
          downloadButton.setEnabled(true);
          downloadButton.setText(R.string.sound_bank_button_cancel);
        } else if(mainActivity.soundBanks.getState(soundBankId)==3) {
          downloadButton.setVisibility(View.VISIBLE);
          progressBar.setVisibility(View.VISIBLE);
          downloadButton.setEnabled(true);
          downloadButton.setText(R.string.sound_bank_button_queued);
        } else if(mainActivity.soundBanks.getState(soundBankId)==1) {
          downloadButton.setVisibility(View.GONE);
          progressBar.setVisibility(View.INVISIBLE);
        } else if(mainActivity.soundBanks.getState(soundBankId)==-1) {
          downloadButton.setVisibility(View.VISIBLE);
          downloadButton.setEnabled(false);
          progressBar.setVisibility(View.VISIBLE);
          downloadButton.setText(R.string.sound_bank_button_checking);
        } else {
          downloadButton.setVisibility(View.VISIBLE);
          progressBar.setVisibility(View.INVISIBLE);
          downloadButton.setEnabled(true);
          downloadButton.setText(R.string.sound_bank_button_download);
        }

        // Delete is offered only for an installed bank (state 1).
        if(mainActivity.soundBanks.getState(soundBankId)==1) {
          deleteButton.setVisibility(View.VISIBLE);
        } else {
          deleteButton.setVisibility(View.GONE);
        }

        // Installed, downloading and queued banks all count toward used space; not installed (0)
        // and checking (-1) do not.
        if(mainActivity.soundBanks.getState(soundBankId)!=0
          && mainActivity.soundBanks.getState(soundBankId)!=-1) {
          usedBytes += SoundBankInfo.getSize(soundBankId, app.getSampleRate());
        }
      }
    }

    if(!F()) {
      return;
    }

    TextView usedSpaceTextView = (TextView) rootView.findViewById(R.id.used_space);
    usedSpaceTextView.setText(String.format(
      getResources().getString(R.string.used_space),
      Q.a(usedBytes / 1024.0 / 1024.0, 2)));

    updateFreeSpaceLabel();
  }

  /**
   * Only forwards to the superclass.
   */
  @Override public void R() {
    super.R();
  }

  /**
   * Detaches this fragment from the shared preview player before the superclass call, so player
   * callbacks do not reach it afterwards.
   */
  @Override public void U() {
    PreviewPlayer player = PreviewPlayer.getInstance();
    player.onPreparedListener = null;
    player.onCompletionListener = null;
    player.onErrorListener = null;
    super.U();
  }

  /**
   * Registers this fragment for the shared preview player's prepared, completion and error
   * callbacks, undone in U().
   */
  @Override public void S() {
    PreviewPlayer player = PreviewPlayer.getInstance();
    player.onPreparedListener = this;
    player.onCompletionListener = this;
    player.onErrorListener = this;
    super.S();
  }

  @Override public void onCompletion(MediaPlayer mp) {}

  /**
   * Clears every preview progress bar and shows an error message; returning true reports the error
   * as handled.
   */
  @Override public boolean onError(MediaPlayer mp, int what, int extra) {
    setPreviewProgressVisible(0, false, true);
    DialogUtils.showMessage(R.string.sound_bank_preview_error);
    return true;
  }

  /**
   * Once a preview is ready to play, the loading indicators on all rows are hidden.
   */
  @Override public void onPrepared(MediaPlayer player) {
    setPreviewProgressVisible(0, false, true);
  }

  /**
   * Deletes a bank's files; if the bank is in use and playback is queued, it stops playback first
   * and retries once the queue is empty.
   */
  public void deleteSoundBank(final int soundBankId) {

    // A bank counts as in use when it is the selected bank, or when random mode is on and it is
    // the one being downloaded.
    if(app.settings.soundBankId==soundBankId
      || app.settings.soundBankId==-2
      && mainActivity.soundBanks.downloadingId==soundBankId) {
      final PlaybackController playbackController =
        app.getPlaybackController();
      if(playbackController!=null && playbackController.size()>0) {

        // Wait for playback to stop and then try deleting again
        playbackController.addListener(new PlaybackListener() {
          // The listener removes itself before retrying, so the retry finds an empty queue and
          // goes on to delete instead of waiting again.
          @Override public void onQueueChanged(PlaybackItem item) {
            if(playbackController.size()==0) {
              playbackController.removeListener(this);
              deleteSoundBank(soundBankId);
            }
          }
        });
        playbackController.stop();
        return;
      }
    }

    // A selected bank is swapped for bank 0 before deletion; in random mode a download of this
    // bank is cancelled instead.
    if(app.settings.soundBankId==soundBankId) {
      app.setSoundBank(0);
      mainActivity.soundBanks.updateSelection();
    } else if(app.settings.soundBankId==-2
      && mainActivity.soundBanks.downloadingId==soundBankId) {
      mainActivity.soundBanks.cancelDownload();
    }
    mainActivity.soundBanks.delete(soundBankId);
    refreshSoundBanks();
  }

  /**
   * The download button toggles: a download or queued entry is cancelled, otherwise a download
   * starts if Q.a(mainActivity) passes.
   */
  public void downloadSoundBank(int soundBankId) {
    // Presses while the bank is being checked (state -1) are ignored; that button is also disabled
    // in that state.
    if(mainActivity.soundBanks.getState(soundBankId) == -1) {
      return;
    }

    if(mainActivity.soundBanks.getState(soundBankId) == 2
      || mainActivity.soundBanks.getState(soundBankId) == 3) {
      mainActivity.soundBanks.cancel(soundBankId);
    } else {
      if(!Q.a(mainActivity)) {
        DialogUtils.showMessage(R.string.sound_bank_no_connection);
        return;
      }
      mainActivity.soundBanks.download(soundBankId);
    }
    refreshSoundBanks();
  }

  /**
   * Plays the next preview clip for a bank, cycling through the bank's previews on repeated
   * presses.
   */
  public void previewSoundBank(int soundBankId) {
    if(!Q.a(mainActivity)) {
      DialogUtils.showMessage(R.string.sound_bank_no_connection);
      return;
    }

    if (previewIndexes==null) {
      previewIndexes = new HashMap<Integer, Integer>();
    }

    int previewIndex = 0;

    // First press uses index 0; later presses advance and wrap, so with previewCounts of 3 the
    // sequence is 0, 1, 2, 0, and so on.
    Object previousIndex = previewIndexes.get(soundBankId);
    if (previousIndex!=null) {
      previewIndex = (Integer) previousIndex + 1;
      SoundBankInfo.checkId(soundBankId);
      // previewCounts is indexed by the bank id itself, not by its position in SoundBankInfo.ids.
      previewIndex = previewIndex % SoundBankInfo.previewCounts[soundBankId];
    }

    try {
      setPreviewProgressVisible(soundBankId, true, true);
      PreviewPlayer player = PreviewPlayer.getInstance();
      SoundBankInfo.checkId(soundBankId);
      // The clip number in the request is previewIndex + 1, so index 0 requests clip 1.
      player.play(mainActivity,
        "https://files.example/preview/" +
          SoundBankInfo.getKey(soundBankId) + "/" + (previewIndex + 1) + ".mp3"
      );
      // The index is stored only after play() returns normally, so a failed attempt repeats the
      // same clip on the next press.
      previewIndexes.put(soundBankId, previewIndex);
    } catch (Exception e) {
      setPreviewProgressVisible(soundBankId, false, true);
      DialogUtils.showMessage(R.string.sound_bank_preview_error);
    }
  }

  /**
   * Shows a single-choice list for how often random switching happens and saves the choice through
   * app.setRandomFrequency.
   */
  public final void showRandomFrequencyDialog() {
    List<CharSequence> itemsList = new ArrayList<CharSequence>();
    itemsList.add(getResources().getString(R.string.sound_bank_random_frequency_question));
    itemsList.add(String.format(
      getResources().getString(R.string.sound_bank_random_frequency_question_X), 4));
    itemsList.add(String.format(
      getResources().getString(R.string.sound_bank_random_frequency_question_X), 6));
    itemsList.add(String.format(
      getResources().getString(R.string.sound_bank_random_frequency_question_X), 8));
    itemsList.add(getResources().getString(R.string.sound_bank_random_frequency_drill));

    // Stored values map to list positions: -1 to 4, 0 to 0, 4 to 1, 6 to 2, 8 to 3; any other
    // value, including the 1 stored for position 0, leaves position 0.
    int selectedFrequency = 0;
    switch(app.settings.randomFrequency) {
      case -1:
        selectedFrequency = 4;
        break;
      case 0:
        selectedFrequency = 0;
        break;
      case 4:
        selectedFrequency = 1;
        break;
      case 6:
        selectedFrequency = 2;
        break;
      case 8:
        selectedFrequency = 3;
        break;
    }

    h_2.a_2 builder = new h_2.a_2(mainActivity)
      .f(R.string.sound_bank_random_frequency_select)
      .e(R.string.dialog_ok)
      .d(R.string.dialog_cancel)
      .a(itemsList);
    builder.O = selectedFrequency;
    builder.G = new h_2.g_2() {
        @Override
        public boolean a(h_2 dialog, View itemView, int which,
          CharSequence text) {
          // Positions map back to stored values: 0 to 1, 1 to 4, 2 to 6, 3 to 8 and 4 to -1.
          switch(which) {
            case 0:
              app.setRandomFrequency(1);
              break;
            case 1:
              app.setRandomFrequency(4);
              break;
            case 2:
              app.setRandomFrequency(6);
              break;
            case 3:
              app.setRandomFrequency(8);
              break;
            case 4:
              app.setRandomFrequency(-1);
              break;
          }
          return true;
        }
      };
    builder.H = null;
    new h_2(builder).show();
  }

  /**
   * Shows a multi-choice list of usable banks with the ones not excluded from random pre-checked,
   * saves the unchecked ids as a comma-separated string, then continues to the frequency dialog.
   */
  public final void showRandomSelectDialog() {
    // This local list shadows the field of the same name; the field is read below as
    // this.soundBankNames.
    List<CharSequence> soundBankNames = new ArrayList<CharSequence>();
    if(soundBankIds!=null) {
      soundBankIds.clear();
    } else {
      soundBankIds = new ArrayList<Integer>();
    }
    List<Integer> checked = new ArrayList<Integer>();

    int optionId = -1;
    // The loop stops one short of the name list's size so the trailing random entry is not
    // offered.
    for(int i=0; i<this.soundBankNames.size()-1; i++) {
      int soundBankId = SoundBankInfo.ids[i];

      // Bank 0 is always listed; other banks are listed unless not installed (0) or being checked
      // (-1).
      if(soundBankId == 0
        || mainActivity.soundBanks.getState(soundBankId) != 0
        && mainActivity.soundBanks.getState(soundBankId) != -1) {

        // optionId counts listed entries, so checked holds dialog positions, not bank ids.
        optionId++;
        soundBankNames.add(this.soundBankNames.get(i));
        soundBankIds.add(soundBankId);
        if(!SoundBanks.isExcludedFromRandom(soundBankId)) {
          checked.add(optionId);
        }
      }
    }

    h_2.a_2 builder = new h_2.a_2(mainActivity)
      .f(R.string.sound_bank_random_select)
      .e(R.string.dialog_ok)
      .d(R.string.dialog_cancel)
      .a(soundBankNames);
    builder.P = null;
    builder.G = null;
    builder.H = new h_2.f_2() {
        @Override
        public boolean a(h_2 dialog,
                         Integer[] which, CharSequence[] text) {
          String randomSoundBanks = "";
          // With ids [0, 3, 5] listed and positions 0 and 2 checked, only id 3 is unchecked and
          // the stored string is "3"; the ids are written in SoundBankInfo.ids order.
          if(which.length>0) {
            // Remember the sound banks left unchecked
            SparseBooleanArray selectedMap =
              new SparseBooleanArray(soundBankIds.size());
            List<Integer> selected = Arrays.asList(which);
            for(int i=0; i<soundBankIds.size(); i++) {
              if(!selected.contains(i)) {
                selectedMap.put(soundBankIds.get(i), true);
              }
            }
            for(int i=0; i<SoundBankInfo.ids.length; i++) {
              int id = SoundBankInfo.ids[i];
              if(selectedMap.get(id)) {
                randomSoundBanks = randomSoundBanks + id + ",";
              }
            }
            // The loop leaves a trailing comma after the last id, which is cut off here.
            if(randomSoundBanks.endsWith(",")) {
              randomSoundBanks = randomSoundBanks.substring(0,
                randomSoundBanks.length() - 1);
            }
          }
          app.setRandomSoundBanks(randomSoundBanks);

          // The follow-up steps run only if F() still passes after the dialog closes.
          if(F()) {
            mainActivity.soundBanks.cancelDownload();
            showRandomFrequencyDialog();
          }

          return true;
        }
      };
    h_2 dialog = new h_2(builder);
    dialog.a(checked.toArray(new Integer[checked.size()]));
    dialog.show();
  }

  /**
   * Applies a spinner choice to settings; the id -2 stands for random mode.
   */
  public void onSoundBankSelected(int newSoundBank) {
    if(!spinnerTouched) {
      return;
    }

    // Choosing random again while it is already set reopens the selection dialog so the bank list
    // can be edited.
    if(newSoundBank != app.settings.soundBankId) {
      if(newSoundBank == -2) {
        app.setSoundBank(newSoundBank);
        mainActivity.soundBanks.updateSelection();
        showRandomSelectDialog();
      } else {
        // A pending check for the chosen bank is cancelled before switching to it.
        if(newSoundBank!=0
          && mainActivity.soundBanks.getState(newSoundBank) == -1) {
          mainActivity.soundBanks.cancelCheck(newSoundBank);
        }
        app.setSoundBank(newSoundBank);
        mainActivity.soundBanks.updateSelection();
      }
    } else if(newSoundBank == -2) {
      showRandomSelectDialog();
    }
  }

  /**
   * Sizes the content, fills the spinner and builds one row per bank; refreshSoundBanks relies on
   * the row layout made here.
   */
  @Override public void onLayoutReady() {

    // On tablets wider than dp(450), content width is 80% of the screen, kept between dp(450) and
    // dp(800); with dp(800) at 800, a width of 1280 gives 1024, capped to 800.
    if(mainActivity.screen.isTablet()
      && mainActivity.screen.getWidth()>mainActivity.screen.dp(450)) {
      int proposedLayoutWidth =
        mainActivity.screen.getWidth()*8/10;
      if(proposedLayoutWidth<mainActivity.screen.dp(450)) {
        proposedLayoutWidth = mainActivity.screen.dp(450);
      }
      if(proposedLayoutWidth>mainActivity.screen.dp(800)) {
        proposedLayoutWidth = mainActivity.screen.dp(800);
      }
      LinearLayout layout = (LinearLayout)(
        rootView.findViewById(R.id.sound_banks_content));
      ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
      layoutParams.width = proposedLayoutWidth;
      layout.setLayoutParams(layoutParams);
    }

    soundBankSpinner = (Spinner)
      rootView.findViewById(R.id.sound_bank);
    soundBanksLayout = (ViewGroup)
      rootView.findViewById(R.id.sound_banks_layout);

    availableTextColor =
      Q.c(
        mainActivity,
        R.attr.App_SoundBanksSpinnerDropdownTextColor);
    unavailableTextColor =
      Q.c(
        mainActivity,
        R.attr.App_SoundBanksSpinnerDropdownTextColor_Unavailable);

    // Populate the soundbank spinner
    soundBankNames = new ArrayList<String>();
    // Select the current soundbank
    int selectedSoundBank = 0;
    // selectedSoundBank stays 0 when the stored id matches no entry.
    for(int i = 0; i< SoundBankInfo.ids.length; i++) {
      int soundBankId = SoundBankInfo.ids[i];
      String soundBankName = SoundBankInfo.getName(soundBankId, mainActivity);
      soundBankNames.add(soundBankName);

      if(app.settings.soundBankId == soundBankId) {
        selectedSoundBank = i;
      }
    }

    // Load and add the random option
    soundBankNames.add(getResources().getString(R.string.sound_bank_random));

    // Should we select the 'random' sound bank item instead?
    if(app.settings.soundBankId == -2) {
      selectedSoundBank = soundBankNames.size() - 1;
    }

    ArrayAdapter<String> spinnerArrayAdapter =
      new ArrayAdapter<String> (
        mainActivity,
        R.layout.sound_bank_spinner_item,
        soundBankNames
      ) {
        // Dropdown entries for banks other than 0 that are not installed or still being checked
        // get the unavailable colour; the random entry, past the ids, always gets the available
        // one.
        @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
          View view = super.getDropDownView(position, convertView, parent);
          TextView tv = (TextView)view;

          boolean unavailable = false;

          // Sound banks other than 'None' that are not downloaded are not available
          if(position<SoundBankInfo.ids.length
            && (SoundBankInfo.ids[position]!=0
            && (mainActivity.soundBanks.getState(SoundBankInfo.ids[position])
            == 0
            || mainActivity.soundBanks.getState(SoundBankInfo.ids[position])
            == -1))) {
            unavailable = true;
          }

          tv.setTextColor(unavailable ? unavailableTextColor : availableTextColor);

          return view;
        }
      };

    // Specify the layout to use when the list of choices appears
    spinnerArrayAdapter.setDropDownViewResource(
      R.layout.sound_bank_spinner_dropdown_item);
    // Add the adapter to the spinner
    soundBankSpinner.setAdapter(spinnerArrayAdapter);
    // Passing false sets the initial selection without animation.
    soundBankSpinner.setSelection(selectedSoundBank, false);

    soundBankSpinner.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch (View v, MotionEvent e) {
        spinnerTouched = true;
        return false;
      }
    });

    soundBankSpinner.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        spinnerTouched = true;
        return false;
      }
    });

    soundBankSpinner.setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {

          // The last position, the random entry, maps to -2; every other position maps to the id
          // at that index.
          if(position >= soundBankNames.size() - 1) {
            onSoundBankSelected(-2);
          } else {
            onSoundBankSelected(SoundBankInfo.ids[position]);
          }

        }

        public void onNothingSelected(AdapterView<?> parent) {
          // Do nothing.
        }
      });

    // Each bank gets a separator and then its row, giving the separator/row alternation that
    // refreshSoundBanks and setPreviewProgressVisible index into.
    for(int i=0; i<SoundBankInfo.ids.length; i++) {
      final int soundBankId = SoundBankInfo.ids[i];

      View separator = inflater.inflate(
        R.layout.sound_bank_separator, soundBanksLayout, false);
      soundBanksLayout.addView(separator);

      // The image and description are looked up by resource name, from "soundbank_" plus the bank
      // key and "sound_bank_desc_" plus the id.
      ViewGroup soundBankView = (ViewGroup) inflater.inflate(R.layout.sound_bank,
        soundBanksLayout, false);

      ((ImageView)soundBankView.findViewById(R.id.sound_bank_image)).setImageResource(
        getResources()
          .getIdentifier("soundbank_"+SoundBankInfo.getKey(soundBankId), "drawable",
            mainActivity.getApplicationContext().getPackageName()));
      ((TextView)soundBankView.findViewById(R.id.sound_bank_name)).setText(
        SoundBankInfo.getName(soundBankId, mainActivity));
      SoundBankInfo.checkId(soundBankId);
      ((TextView)soundBankView.findViewById(R.id.sound_bank_desc)).setText(
        mainActivity.getResources()
          .getString(
          mainActivity.getResources()
            .getIdentifier("sound_bank_desc_"+soundBankId, "string",
              mainActivity.getApplicationContext().getPackageName())));
      // The size is shown in MiB: 15,728,640 bytes divided by 1024 twice gives 15.0 before
      // formatting to one decimal.
      SoundBankInfo.checkId(soundBankId);
      ((TextView)soundBankView.findViewById(R.id.sound_bank_size)).setText(
        String.format(
          getResources().getString(R.string.sound_bank_size),
          Q.a(
            SoundBankInfo.getSize(soundBankId, app.getSampleRate())
              / 1024.0
              / 1024.0, 1)));
      // soundBankId is a final copy per loop pass, so each row's buttons act on their own bank.
      soundBankView.findViewById(R.id.button_preview).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            previewSoundBank(soundBankId);
          }
        });
      soundBankView.findViewById(R.id.button_download).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            downloadSoundBank(soundBankId);
          }
        });
      soundBankView.findViewById(R.id.button_delete).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            deleteSoundBank(soundBankId);
          }
        });

      soundBanksLayout.addView(soundBankView);
    }

    // Rows are first set from the states already known, then a status refresh is requested.
    refreshSoundBanks();
    mainActivity.soundBanks.refreshStatus();
  }

  /**
   * Releases both preview players and clears their references before the superclass tears the
   * layout down, then refreshes navigation.
   */
  @Override public void onDestroyLayout() {
    PreviewPlayer player = PreviewPlayer.getInstance();
    player.release(player.firstPlayer);
    player.release(player.secondPlayer);
    player.activePlayer = null;
    player.firstPlayer = null;
    player.secondPlayer = null;
    super.onDestroyLayout();
    mainActivity.refreshNavigation();
  }

  @Override public boolean isSoundBankLayoutFixed() {
    return false;
  }

  /**
   * Rows are refreshed only while the fragment is visible.
   */
  @Override public void onRefresh() {
    if(visible) {
      refreshSoundBanks();
    }
  }

  /**
   * Sets one bank's preview progress bar, optionally hiding every row's bar first; getIndex maps
   * the id to its position, so a bank at position 2 is child 5.
   */
  public final void setPreviewProgressVisible(int soundBankId, boolean show, boolean hideOthers) {
    if(hideOthers) {
      for(int i=0; i<SoundBankInfo.ids.length; i++) {
        soundBanksLayout.getChildAt((i * 2) + 1)
          .findViewById(R.id.sound_bank_preview_progress_bar)
          .setVisibility(View.GONE);
      }
    }
    ((ViewGroup) soundBanksLayout.getChildAt((SoundBankInfo.getIndex(soundBankId) * 2) + 1))
      .findViewById(R.id.sound_bank_preview_progress_bar)
      .setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /**
   * previewIndexes is saved even when null; the restore in onCreateView and the lazy creation in
   * previewSoundBank handle that case.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    outState.putSerializable("soundBankAudioPreviewIndexes", previewIndexes);
    super.onSaveInstanceState(outState);
  }

  /**
   * Starts the sample-rate cleanup, inflates the layout, restores preview positions, then sets up
   * scrolling.
   */
  @Override public View onCreateView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    removeWrongSampleRateSoundBanks();

    rootView = inflateLayout(R.layout.fragment_base_flexiblespace,
      R.layout.fragment_sound_banks, container);

    setupFlexibleSpace("sound_banks");

    if(savedInstanceState!=null) {
      previewIndexes =
        (HashMap<Integer, Integer>)
          savedInstanceState.getSerializable(
           "soundBankAudioPreviewIndexes");
    }

    setupScrollView();

    return rootView;
  }
}
