/*
 * Robolectric tests that drive the settings activity through its preferences, building a fresh
 * activity before each test once the App has a context. Each test clicks a preference by calling
 * its click listener and confirms the AlertDialog that opens with its positive button. It then
 * idles the main looper, so posted work has run before the test checks stored preferences, the
 * statistics store or the repository's user. One test sets two list values, opens a drill in
 * another activity and checks that the drill uses them; another checks that the MIDI switch is
 * turned back off.
 */
package com.zalberio.completemusicreadingtrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.TwoStatePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older version's (A's) settings screen: its one list, the resets, the sign-out and the MIDI switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

  /**
   * Rebuilt before every test; the sign-out test builds it again after setting a user.
   */
  private SettingsActivity activity;

  @Before
  public void openSettings() {
    // The App helpers used below read through this context, so it is attached before the activity
    // is built.
    new com.zalberio.completetrainerapps.App().attachContext(RuntimeEnvironment.getApplication());
    activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
  }

  private static void click(Preference preference) {
    // Calls the listener directly instead of performing a view click; a preference with no click
    // listener makes this throw NullPointerException.
    preference.getOnPreferenceClickListener().onPreferenceClick(preference);
  }

  @Test
  public void resetOfScoresAndStarsRemovesThemOnceConfirmed() {
    com.zalberio.completetrainerapps.App.setIntPreference("drill_10203_stars", 5);
    com.zalberio.completetrainerapps.App.setIntPreference("arcade_2_stars", 3);
    // B's drills' results: a classic drill's stars and best run, an arcade drill's best score.
    com.zalberio.completetrainerapps.App.setIntPreference("10203_stars", 4);
    com.zalberio.completetrainerapps.App.setIntPreference("10203_averageResponseTime", 900);
    com.zalberio.completetrainerapps.App.setIntPreference("arcade_2_score", 700);
    // Not a score or stars key: the reset is expected to leave it in place.
    com.zalberio.completetrainerapps.App.setIntPreference("display_once_popup_helper_arcade", 1);
    click(activity.findPreference("score_and_stars"));
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs the work that the confirmation posted to the main looper, so the assertions see the
    // reset's result.
    shadowOf(Looper.getMainLooper()).idle();

    SharedPreferences stored = com.zalberio.completetrainerapps.App.preferences();
    assertFalse(stored.contains("drill_10203_stars"));
    assertFalse(stored.contains("arcade_2_stars"));
    // Its stored stars were 4 under "10203_stars"; after the reset this reads 0.
    assertEquals(0, levels.DrillCode.getStars(10203));
    assertFalse(stored.contains("10203_averageResponseTime"));
    assertEquals(0, scores.ScoreStore.getDrillScore(2));
    assertTrue(stored.contains("display_once_popup_helper_arcade"));
  }

  @Test
  public void resetOfStatisticsEmptiesTheStatisticsScreensStore() {
    database.StatsDatabase store = database.StatsDatabase.getInstance(com.zalberio.completetrainerapps.App.instance);
    store.addAnswer(2, 1, 4, true, 1000);
    click(activity.findPreference("statistics"));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // A window of one minute on either side of now holds the answer just added, whatever timestamp
    // the store gave it.
    long now = System.currentTimeMillis();
    assertEquals(0, (int) store.getStatistics(2, now - 60000, now + 60000).get(0).get("numberOfQuestions"));
  }

  @Test
  public void signOutSignsTheUserOutOfTheStore() {
    com.zalberio.completetrainerapps.api.data.APIUser user = new com.zalberio.completetrainerapps.api.data.APIUser();
    user.uid = 42;
    user.name = user.secret = user.email = user.signedInVia = user.homeCustomization = "Ann";
    com.zalberio.completetrainerapps.App.instance.getRepository().setUser(user);
    // Built again after setUser, so the screen is created while the repository holds a user.
    activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    click(activity.findPreference("custom_programs_sign_out"));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(null, com.zalberio.completetrainerapps.App.instance.getRepository().user);
  }

  @Test
  public void noteNamesAndInputStyleChosenHereAreWhatBsNextDrillUses() {
    ((android.preference.ListPreference) activity.findPreference("note_names")).setValue("1");
    ((android.preference.ListPreference) activity.findPreference("note_input_style")).setValue("1");
    // The drill's frame callback posts the next frame from each frame: frames a display's apart.
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    // With frames paused and 16 ms apart, idling 100 ms lets about six frames run (100 / 16 =
    // 6.25).
    org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
    com.zalberio.completetrainerapps.CMRTActivity host = Robolectric.buildActivity(com.zalberio.completetrainerapps.CMRTActivity.class).setup().get();
    android.os.Bundle args = new android.os.Bundle();
    args.putInt("drillNumber", 10102);
    navigation.EventBus.getInstance().navigate(navigation.FragmentType.NOTE_READING, args);
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    com.zalberio.completetrainerapps.fragments.drills.NoteReadingFragment drill =
        (com.zalberio.completetrainerapps.fragments.drills.NoteReadingFragment) host.currentFragment;
    // The EventBus is a shared instance; clearing its host and stack keeps this activity out of
    // later tests.
    navigation.EventBus.getInstance().host = null;
    ((common.ResourceUtils) navigation.EventBus.getInstance().stack).entries.clear();

    // The list value "1" reaches the drill as noteNameStyle 1, and input style "1" gives a
    // keyboard and no note wheel.
    assertEquals(1, drill.noteNameStyle);
    assertTrue(drill.keyboard != null && drill.noteWheel == null);
  }

  @Test
  public void midiOnADeviceWithoutMidiIsRefused() {
    TwoStatePreference midi = (TwoStatePreference) activity.findPreference("midi_enabled");
    assertFalse(activity.findPreference("controller_transposition").isEnabled());
    // Checked before the click so that the handler sees the switch on; the refusal unchecks it.
    midi.setChecked(true);
    click(midi);
    assertFalse(midi.isChecked());
    assertFalse(activity.findPreference("controller_transposition").isEnabled());
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // On the test device the refusal shows the pref_midi_error text in a dialog.
    assertEquals(activity.getString(R.string.pref_midi_error), shadowOf(dialog).getMessage().toString());
  }
}
