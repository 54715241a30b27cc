/*
 * Checks the sound banks screen against the ApiServer that the ServerScreens base class starts
 * before each test and closes after it. The first test downloads bank 1, waits until the download
 * state and the row's delete button show it, selects the bank in the spinner, and then deletes it.
 * Deleting resets the bank's state and the chosen bank to 0. The second test checks that in the
 * spinner's dropdown, bank 1, which has not been downloaded, uses the inactive text color while
 * bank 0 uses the active one.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalberio.completetrainerapps.fragments.SoundBanksFragment;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import audio.SoundBanks;
import navigation.EventBus;
import navigation.FragmentType;

/** The older version's (B's) sound banks: a bank downloaded from the server, chosen, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SoundBanksScreenTest extends ServerScreens {

  @Test
  public void aDownloadedBankIsChosenAndDeleted() throws Exception {
    new App().attachContext(RuntimeEnvironment.getApplication());
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.SOUND_BANKS, null);
    shadowOf(Looper.getMainLooper()).idle();
    SoundBanksFragment screen = (SoundBanksFragment) activity.currentFragment;
    // The row for the bank at spinner index i is read as child 2i+1 of the rows container, so
    // index 2 would give child 5.
    ViewGroup guitar = (ViewGroup) screen.soundBankRows.getChildAt(SoundBanks.indexOf(1) * 2 + 1);
    // The bank's picture (the drawable looked up as "soundbank_<key>").
    assertNotNull(((ImageView) guitar.findViewById(R.id.sound_bank_image)).getDrawable());

    guitar.findViewById(R.id.sound_bank_download_button).performClick();
    // The download thread sets the state; the row shows it once the screen hears of it.
    waitFor(() -> activity.soundBankManager.getState(1) == 1
        && guitar.findViewById(R.id.sound_bank_delete_button).getVisibility() == View.VISIBLE);
    // The bank's file path is built from the files directory, and its length shows that the
    // download wrote data to it.
    File file = new File(SoundBanks.getFilePath(1, activity.getFilesDir(), activity));
    // The archive the files' address serves (the server replacement's placeholder for the bank).
    assertTrue(file.length() > 0);
    assertEquals(View.VISIBLE, guitar.findViewById(R.id.sound_bank_delete_button).getVisibility());

    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    // Selecting the bank's spinner index and idling lets the selection take effect, which sets
    // both the app setting and the manager's current bank to 1.
    screen.soundBankSpinner.setSelection(SoundBanks.indexOf(1));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, App.instance.settings.soundBank);
    assertEquals(1, activity.soundBankManager.currentSoundBank);

    // Deleting the chosen bank removes its file, sets its state back to 0, falls back to bank 0 as
    // the setting, and enables the download button again.
    guitar.findViewById(R.id.sound_bank_delete_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(file.exists());
    assertEquals(0, activity.soundBankManager.getState(1));
    assertEquals(0, App.instance.settings.soundBank);
    assertTrue(guitar.findViewById(R.id.sound_bank_download_button).isEnabled());
  }

  @Test
  public void theBankListGreysOnlyTheBanksNotDownloaded() {
    new App().attachContext(RuntimeEnvironment.getApplication());
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.SOUND_BANKS, null);
    shadowOf(Looper.getMainLooper()).idle();
    SoundBanksFragment screen = (SoundBanksFragment) activity.currentFragment;
    // Dropdown views are built with a null convertView so that each one is made fresh for its own
    // index.
    android.widget.SpinnerAdapter banks = screen.soundBankSpinner.getAdapter();
    assertEquals(screen.inactiveTextColor, ((android.widget.TextView) banks.getDropDownView(
        SoundBanks.indexOf(1), null, screen.soundBankSpinner)).getCurrentTextColor());
    assertEquals(screen.activeTextColor, ((android.widget.TextView) banks.getDropDownView(
        SoundBanks.indexOf(0), null, screen.soundBankSpinner)).getCurrentTextColor());
  }
}
