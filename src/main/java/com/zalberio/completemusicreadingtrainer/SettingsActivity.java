/*
 * Hosts the app's settings screen, either as one long preference list on screens below the
 * extra-large size class or as headers with fragments in two-pane mode on extra-large screens.
 * onCreate picks the theme and decides whether the custom-programs section exists, then wraps the
 * framework preference layout with a toolbar. The single list is built in onPostCreate, while each
 * header's fragment builds its own section and hands its preferences to the activity through the
 * static setters. Clicks on switches and reset entries go to onPreferenceClick, and saved values
 * go to onSharedPreferenceChanged, which is registered only between onResume and onPause and sets
 * flags or reloads subsystems on App.
 */
package com.zalberio.completemusicreadingtrainer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import common.utils.ContextUtils;

import d.a.a.b_2;
import d.a.a.h_2;
import shared.base.helpers.Analytics;
import shared.base.helpers.DialogUtils;
import shared.base.helpers.ThemeHelper;
import shared.base.helpers.CustomProgramSync;
import shared.base.helpers.StatisticsHelper;
import shared.base.helpers.popups.PopupStatus;
import shared.base.helpers.popups.PopupHelper;
import shared.base.activities.BaseActivity;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

/**
 * Besides being the screen, the activity is the click listener for every preference that needs an
 * action, including those created inside the nested fragments, which cast getActivity() back to
 * this class.
 */
public class SettingsActivity extends BaseActivity implements
    SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {
 /**
  * One listener instance is shared by every preference passed to bindSummaryUpdater, so it keeps
  * no per-preference state and works only from the preference and the new value it is given.
  */
 public static Preference.OnPreferenceChangeListener summaryChangeListener =
   new Preference.OnPreferenceChangeListener() {
  public boolean onPreferenceChange(Preference preference, Object value) {
   // The new value arrives as Object, so it is turned into a string here before it is used as a
   // summary or looked up in a list.
   String stringValue = value.toString();

   if (preference instanceof ListPreference) {
    ListPreference listPreference = (ListPreference) preference;
    // This maps the stored value to its position in the entry-values array, for example a
    // hypothetical list with values {"0","1"} and entries {"Light","Dark"} gives index 1 for "1".
    int index = listPreference.findIndexOfValue(stringValue);

    // A value that matches no entry (index -1, which includes an empty string when no entry has
    // that value) clears the summary instead of showing the raw value.
    preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);

   } else {
    // For non-list preferences, such as text fields, the raw value itself becomes the summary.
    preference.setSummary(stringValue);

   }
   // Returning true lets the framework store the new value; false would reject the change.
   return true;
  }
 };
 
 /**
  * This holds the App singleton taken in onCreate, used for settings, lifecycle notifications and
  * the change flags set by this screen.
  */
 public App app;
 /**
  * Created in onCreate after super.onCreate and used for the status bar height. It is cleared in
  * onDestroy.
  */
 public ThemeHelper statusBarHelper;
 /**
  * These references are filled either by onPostCreate for the single list or by the fragments
  * through the static setters. They stay null until then, and the custom-program ones stay null
  * when that section is not shown.
  */
 public Preference customProgramsUserName, customProgramsSignOut, checkMidiOctaves, controllerTransposition,
   checkMicrophoneOctaves, microphoneTransposition, microphoneDetectionSpeed;
 /**
  * The two master switches whose checked state enables or disables the octave, transposition and
  * detection-speed preferences held in the fields above.
  */
 public TwoStatePreference midiEnabled, microphoneEnabled;
 /**
  * Decided in onCreate before super.onCreate, because onBuildHeaders, which the framework calls
  * during PreferenceActivity.onCreate, reads it to choose the header XML.
  */
 public boolean hasCustomPrograms = false;
 /**
  * Builds an HTML fragment for the cloud save summary, or returns null when no sync was ever
  * recorded.
  */
 public static String getLastSyncText(SettingsActivity sa) {
  // The stored value is treated as seconds and turned into milliseconds for Date. For example,
  // 1,700,000,000 becomes 1,700,000,000,000 ms.
  long lastSync = App.getLongPreference("lastSuccessfulCloudSync", 0l) * 1000l;
  // A stored 0 (also the default when the key is missing) means no successful sync, so callers
  // leave the summary untouched.
  if(lastSync == 0) {
   return null;
  }
  Date lastSyncDate = new Date(lastSync);
  String lastSyncText = sa.getResources().getString(R.string.pref_last_sync);
  // The date and time are formatted with the device's locale and 12/24-hour setting and wrapped in
  // <i> tags. Callers pass the result through Html.fromHtml, so the tags render as italics rather
  // than text.
  lastSyncText += " <i>" +
    DateFormat.getDateFormat(sa).format(lastSyncDate) + ", " +
    DateFormat.getTimeFormat(sa).format(lastSyncDate) + "</i>";
  return lastSyncText;
 }
 
 /**
  * Every lifecycle step is logged with the class name, which lets the app's log trace this
  * screen's lifecycle.
  */
 @Override
 public void attachBaseContext(Context newBase) {
  ContextUtils.log(this.getClass().getSimpleName() + " attachBaseContext()");
  // The incoming context is replaced by App's wrapped version before the base class attaches it.
  newBase = App.instance.wrapBaseContext(newBase);
  super.attachBaseContext(newBase);
 }
 
 /**
  * PreferenceActivity only instantiates fragment classes that this method approves. A new header
  * fragment must be added to this list, or opening its header fails.
  */
 @Override
 public boolean isValidFragment(String fragmentName) {
  if(
   GeneralPreferenceFragment.class.getName().equals(fragmentName) ||
   DisplayPreferenceFragment.class.getName().equals(fragmentName) ||
   MIDIPreferenceFragment.class.getName().equals(fragmentName) ||
   MicrophonePreferenceFragment.class.getName().equals(fragmentName) ||
   PlayGameServicesPreferenceFragment.class.getName().equals(fragmentName) ||
   CustomProgramsPreferenceFragment.class.getName().equals(fragmentName) ||
   ResetPreferenceFragment.class.getName().equals(fragmentName) ||
   AdvancedPreferenceFragment.class.getName().equals(fragmentName) ||
   ConfidentialityPreferenceFragment.class.getName().equals(fragmentName)
  ) {
   return true;
  }
  return false;
 }

 @Override
 public void onBackPressed() {
  super.onBackPressed();
 }

 /**
  * Runs only for two-pane layouts; on smaller screens no headers are loaded and onPostCreate
  * builds the single list instead.
  */
 @TargetApi(Build.VERSION_CODES.HONEYCOMB)
 @Override
 public void onBuildHeaders(List<PreferenceActivity.Header> target) {
  if(!isSmallScreen(this)) { // headers are only used on large screens
   // The two header XML files differ in whether they include the custom-programs header, so the
   // section appears only for a user with custom programs.
   if(hasCustomPrograms) {
    loadHeadersFromResource(R.xml.pref_headers_with_custom_programs, target);
   } else {
    loadHeadersFromResource(R.xml.pref_headers, target);
   }
   // Runs after the headers load so the two-pane title view can be recolored for the dark theme.
   applyDarkTitleColor();
  }
 }

 /**
  * The order matters here: the restart check, the custom-programs check and setTheme must all come
  * before super.onCreate, which applies the theme and builds the headers.
  */
 @SuppressWarnings("deprecation")
 @Override
 public void onCreate(Bundle savedInstanceState) {
  ContextUtils.log("Activity onCreate(): " + this.getLocalClassName());
  app = App.instance;
  // onActivityShown is called from onCreate, onStart and onResume, paired with onActivityPaused in
  // onPause.
  app.onActivityShown();

  // when the flag is already set, it is cleared and the activity is relaunched
  if(app.restartSettingsActivity) {
   app.restartSettingsActivity = false;
   Intent intent = getIntent();
   finish();
   startActivity(intent);
  }

  getIntent().getBooleanExtra("inADrill", false);

  // check if there are custom programs
  String apiUser = App.getSetting("apiUser", "{}", true);
  // apiUser counts as signed in only when it is not the empty JSON object "{}" and holds at least
  // one digit. For example, a value like {"id":42} sets the flag, while "{}" or a digit-free
  // string leave it false.
  if(!apiUser.equals("{}")) {
   if(apiUser.matches(".*\\d+.*")) {
    hasCustomPrograms = true;
   }
  }

  // Theme value 1 selects the dark settings theme; any other value uses the light one.
  if(app.settings.theme == 1) {
   setTheme(R.style.Theme_App_Dark_Settings);
  } else {
   setTheme(R.style.Theme_App_Settings);
  }
  super.onCreate(savedInstanceState);
  statusBarHelper = new ThemeHelper(this);
  
  // add the toolbar into the activity without changing the activity theme

  ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
  // The framework's preference layout is the first child of the content frame. It is detached here
  // and re-added inside the inflated layout so a toolbar can sit above it.
  View content = root.getChildAt(0);
  root.removeAllViews();
  // activity_settings is expected to be a LinearLayout holding the toolbar, and on older versions
  // a FrameLayout as its third child (index 2).
  LinearLayout view = (LinearLayout) View.inflate(this, R.layout.activity_settings, null);
  
  // From Lollipop on, the content is appended to the end of the LinearLayout. Earlier versions put
  // it at position 0 of the FrameLayout, behind any later children there.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
   view.addView(content);
  } else {
   ((FrameLayout)view.getChildAt(2)).addView(content, 0);
  }

  root.addView(view);
  // The toolbar lives in the inflated layout, so it is looked up in that view rather than through
  // the activity.
  Toolbar toolbar = (Toolbar) view.findViewById(R.id.action_bar);
  toolbar.setTitle(getResources().getString(R.string.title_settings));
  toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
  toolbar.setTitleTextColor(Color.WHITE);
  
  // Tapping the toolbar's back arrow closes the settings screen rather than going through
  // onBackPressed.
  toolbar.setNavigationOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    SettingsActivity.this.finish();
   }
  });

  // The themed action bar color is passed through adjustAlpha with 1.0f before being used as the
  // toolbar background.
  toolbar.setBackgroundColor(ContextUtils.adjustAlpha(1.0f, ContextUtils.getAttributeColor(this, R.attr.App_ActionBarDefaultColor)));

  // on Lollipop and above, color and size the status bar spacer
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
   // The spacer is optional in the layout, so a missing view just skips the status bar styling.
   ImageView statusBarSpacer = (ImageView) view.findViewById(R.id.transparent_status_bar_spacer); 
   if(statusBarSpacer != null) {
    statusBarSpacer.setBackgroundColor(ContextUtils.getAttributeColor(this, R.attr.App_ActionBarDefaultColor));
    // The spacer takes the status bar's height and the action bar color, so the toolbar starts
    // just below the status bar.
    statusBarSpacer.getLayoutParams().height = statusBarHelper.getStatusBarHeight();
    // Setting the same LayoutParams object again asks the view to lay out with the changed height.
    statusBarSpacer.setLayoutParams(statusBarSpacer.getLayoutParams());
    statusBarSpacer.setVisibility(View.VISIBLE);
   }
  }

 }

 @Override
 public void onDestroy() {
  ContextUtils.log("Activity onDestroy(): " + this.getLocalClassName());
  statusBarHelper = null;
  super.onDestroy();
 }

 /**
  * Two panes are used only when the screen is extra-large. isSmallScreen is the exact negation of
  * isLargeScreen, so the second check never changes the result.
  */
 @SuppressWarnings("deprecation")
 @Override
 public boolean onIsMultiPane() {
  return isLargeScreen(this) && !isSmallScreen(this);
 }
 
 @Override
 public boolean onKeyUp(int keyCode, KeyEvent event) {
  // Escape, for example from a hardware keyboard, behaves like the back button; returning true
  // consumes the key.
  if(keyCode == KeyEvent.KEYCODE_ESCAPE){
   onBackPressed();
   return true;
  }
  return super.onKeyUp(keyCode, event);
 }
 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
  switch (item.getItemId()) {
   case android.R.id.home:
    // The home/up menu item goes straight to the base back handling.
    super.onBackPressed();
    return true;
  }
  return super.onOptionsItemSelected(item);
 }

 @Override
 public void onPause() {
  ContextUtils.log("Activity onPause(): " + this.getLocalClassName());
  // The listener is unregistered in onPause and registered in onResume, so preference changes are
  // reacted to only while the screen is in the foreground.
  app.onActivityPaused();
  super.onPause();
  PreferenceManager.getDefaultSharedPreferences(this)
    .unregisterOnSharedPreferenceChangeListener(this);
 }

 // on small screens all preferences are shown in a single list
 @Override
 public void onPostCreate(Bundle savedInstanceState) {
  ContextUtils.log("Activity onPostCreate(): " + this.getLocalClassName());
  super.onPostCreate(savedInstanceState);
  // On screens below extra-large no headers are loaded, so every section is appended here to one
  // PreferenceScreen, in the same order as the headers.
  if(isSmallScreen(this)) {
   // The general preferences come first and have no category title; each later section adds a
   // PreferenceCategory as its title before inflating its XML under it.
   addPreferencesFromResource(R.xml.pref_general);

   // --- Display header -------------------------------------------------------------------------

   PreferenceCategory category = new PreferenceCategory(this);
   // Each category is created in code rather than in XML. Below Lollipop it takes a custom layout
   // so its title matches the other rows.
   category.setTitle(R.string.pref_header_display);
   if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    category.setLayoutResource(R.layout.preference_header_item);
   }
   getPreferenceScreen().addPreference(category);

   addPreferencesFromResource(R.xml.pref_display);

   // --- MIDI header ----------------------------------------------------------------------------

   category = new PreferenceCategory(this);
   category.setTitle(R.string.pref_header_midi);
   if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    category.setLayoutResource(R.layout.preference_header_item);
   }
   getPreferenceScreen().addPreference(category);

   addPreferencesFromResource(R.xml.pref_midi);

   // --- Microphone header ----------------------------------------------------------------------

     category = new PreferenceCategory(this);
     category.setTitle(R.string.pref_header_microphone);
     if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      category.setLayoutResource(R.layout.preference_header_item);
     }
     getPreferenceScreen().addPreference(category);

     addPreferencesFromResource(R.xml.pref_microphone);

     // --- Play Game Services header --------------------------------------------------------------

   category = new PreferenceCategory(this);
   category.setTitle(R.string.pref_header_play_game_services);
   if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    category.setLayoutResource(R.layout.preference_header_item);
   }
   getPreferenceScreen().addPreference(category);

   addPreferencesFromResource(R.xml.pref_play_game_services);

   // Without custom programs this section is never inflated, so every later lookup of its keys is
   // guarded by the same flag to avoid a null result.
   if(hasCustomPrograms) {
    // --- Custom programs header ----------------------------------------------------------

    category = new PreferenceCategory(this);
    category.setTitle(R.string.pref_header_custom_programs);
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
     category.setLayoutResource(R.layout.preference_header_item);
    }
    getPreferenceScreen().addPreference(category);

    addPreferencesFromResource(R.xml.pref_custom_programs);

   }
   
   // --- Reset header ----------------------------------------------------------------------------
    
   category = new PreferenceCategory(this);
   category.setTitle(R.string.pref_header_reset);
   if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    category.setLayoutResource(R.layout.preference_header_item);
   }
   getPreferenceScreen().addPreference(category);

   addPreferencesFromResource(R.xml.pref_reset);
    
   // --- Advanced header -------------------------------------------------------------------------
   
   category = new PreferenceCategory(this);
   category.setTitle(R.string.pref_header_advanced);
   if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    category.setLayoutResource(R.layout.preference_header_item);
   }
   getPreferenceScreen().addPreference(category);

   addPreferencesFromResource(R.xml.pref_advanced);

   // --- Confidentiality header ------------------------------------------------------------------

   category = new PreferenceCategory(this);
   category.setTitle(R.string.pref_header_confidentiality);
   if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    category.setLayoutResource(R.layout.preference_header_item);
   }
   getPreferenceScreen().addPreference(category);

   addPreferencesFromResource(R.xml.pref_confidentiality);

   // Below Lollipop, every preference from the inflated sections is switched to the app's row
   // layout. A key added to any section XML needs a line here and in the matching fragment.
   if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    // Preferences
    findPreference("language").setLayoutResource(R.layout.preference);
    findPreference("note_names").setLayoutResource(R.layout.preference);
    findPreference("sound_enabled").setLayoutResource(R.layout.preference);
    findPreference("vibrations").setLayoutResource(R.layout.preference);
    findPreference("theme").setLayoutResource(R.layout.preference);
    findPreference("note_input_style").setLayoutResource(R.layout.preference);
    findPreference("note_input_style_land").setLayoutResource(R.layout.preference);
    findPreference("display_style").setLayoutResource(R.layout.preference);
    findPreference("animated_sheet_music").setLayoutResource(R.layout.preference);
    findPreference("name_of_wrong_notes").setLayoutResource(R.layout.preference);
    findPreference("note_values").setLayoutResource(R.layout.preference);
    findPreference("midi_enabled").setLayoutResource(R.layout.preference);
    findPreference("check_midi_octaves").setLayoutResource(R.layout.preference);
    findPreference("controller_transposition").setLayoutResource(R.layout.preference);
    findPreference("microphone_enabled").setLayoutResource(R.layout.preference);
    findPreference("check_microphone_octaves").setLayoutResource(R.layout.preference);
    findPreference("microphone_transposition").setLayoutResource(R.layout.preference);
    findPreference("microphone_detection_speed").setLayoutResource(R.layout.preference);
    findPreference("achievements").setLayoutResource(R.layout.preference);
    findPreference("leaderboards").setLayoutResource(R.layout.preference);
    findPreference("cloud_save").setLayoutResource(R.layout.preference);
    if(hasCustomPrograms) {
     findPreference("custom_programs_user_name").setLayoutResource(R.layout.preference);
     findPreference("custom_programs_sign_out").setLayoutResource(R.layout.preference);
    }
    findPreference("tutorials").setLayoutResource(R.layout.preference);
    findPreference("statistics").setLayoutResource(R.layout.preference);
    findPreference("score_and_stars").setLayoutResource(R.layout.preference);
    findPreference("custom_drills").setLayoutResource(R.layout.preference);
    findPreference("audio_buffer_size_multiplier").setLayoutResource(R.layout.preference);
    findPreference("use_multiple_audio_outputs").setLayoutResource(R.layout.preference);
    findPreference("crash_report").setLayoutResource(R.layout.preference);
    findPreference("analytics").setLayoutResource(R.layout.preference);
   }
    
   // clicks on Preferences
   findPreference("midi_enabled").setOnPreferenceClickListener(this);
   // Each of these keys is handled in onPreferenceClick. The fragments register the same listener
   // for the two-pane layout.
   findPreference("microphone_enabled").setOnPreferenceClickListener(this);
   if(hasCustomPrograms) {
    findPreference("custom_programs_sign_out").setOnPreferenceClickListener(this);
   }
   findPreference("tutorials").setOnPreferenceClickListener(this);
   findPreference("statistics").setOnPreferenceClickListener(this);
   findPreference("score_and_stars").setOnPreferenceClickListener(this);
   findPreference("custom_drills").setOnPreferenceClickListener(this);
   findPreference("use_multiple_audio_outputs").setOnPreferenceClickListener(this);

   // These are cached so onPreferenceClick can turn dependent preferences on and off when a master
   // switch changes.
   midiEnabled = (TwoStatePreference) findPreference("midi_enabled");
   checkMidiOctaves = findPreference("check_midi_octaves");
   controllerTransposition = findPreference("controller_transposition");
   microphoneEnabled = (TwoStatePreference) findPreference("microphone_enabled");
   checkMicrophoneOctaves = findPreference("check_microphone_octaves");
   microphoneTransposition = findPreference("microphone_transposition");
   microphoneDetectionSpeed = findPreference("microphone_detection_speed");
   if(hasCustomPrograms) {
    customProgramsUserName = findPreference("custom_programs_user_name");
    customProgramsSignOut = findPreference("custom_programs_sign_out");
   }

   // Each bound preference gets its summary set at once from the stored value and then kept
   // current on every change.
   bindSummaryUpdater(findPreference("language"));
   bindSummaryUpdater(findPreference("note_names"));
   bindSummaryUpdater(findPreference("vibrations"));
   bindSummaryUpdater(findPreference("theme"));
   bindSummaryUpdater(findPreference("note_input_style"));
   bindSummaryUpdater(findPreference("note_input_style_land"));
   bindSummaryUpdater(findPreference("display_style"));
   bindSummaryUpdater(findPreference("note_values"));
   bindSummaryUpdater(findPreference("controller_transposition"));
   bindSummaryUpdater(findPreference("microphone_transposition"));
   bindSummaryUpdater(findPreference("microphone_detection_speed"));
   if(hasCustomPrograms) {
    bindSummaryUpdater(findPreference("custom_programs_user_name"));
   }
   bindSummaryUpdater(findPreference("audio_buffer_size_multiplier"));

   // Add last cloud sync date to cloud save summary
   String lastSyncText = getLastSyncText(this);
   // The sync line is appended only to the "on" summary, so it shows only while cloud save is
   // enabled.
   if(lastSyncText != null) {
    TwoStatePreference p = (TwoStatePreference) findPreference("cloud_save");
    p.setSummaryOn(Html.fromHtml(p.getSummaryOn() + lastSyncText));
   }

   // disable the MIDI transposition if MIDI is disabled (or hasn't been enabled yet)
   checkMidiOctaves.setEnabled(midiEnabled.isChecked());
   // The dependent preferences follow the switch's current state when the screen opens; later
   // changes are handled in onPreferenceClick.
   controllerTransposition.setEnabled(midiEnabled.isChecked());

    // disable the Microphone transposition if Microphone is disabled (or hasn't been enabled yet)
    checkMicrophoneOctaves.setEnabled(microphoneEnabled.isChecked());
    microphoneTransposition.setEnabled(microphoneEnabled.isChecked());
    microphoneDetectionSpeed.setEnabled(microphoneEnabled.isChecked());
    
  }
  


 }
 
 /**
  * Each key is compared in its own if block; a key matches at most one block, and any other key
  * simply returns true.
  */
 public boolean onPreferenceClick(Preference preference) {
  if (preference.getKey().equals("midi_enabled")) {
   // The framework toggles a two-state preference before calling this listener, so isChecked()
   // already holds the new value.
   if(midiEnabled.isChecked()) {
    // Turning MIDI on keeps the dependent options usable only when the device supports MIDI.
    if(ContextUtils.isMidiSupported(this)) {
     checkMidiOctaves.setEnabled(true);
     controllerTransposition.setEnabled(true);
    } else {
     // From Android M on one error message is shown, and on older versions a different one, both
     // through the same dialog call.
     if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      DialogUtils.showMessage(this, R.string.pref_midi_error_title, R.string.pref_midi_error, 0, true, null);
     } else {
      DialogUtils.showMessage(this, R.string.pref_midi_error_title, R.string.pref_midi_error_api, 0, true, null);
     }
     // The switch is turned back off after the error, so MIDI stays disabled and the dependent
     // options stay as they were.
     midiEnabled.setChecked(false);
    }
   } else {
    checkMidiOctaves.setEnabled(false);
    controllerTransposition.setEnabled(false);
   }
  }

  if (preference.getKey().equals("microphone_enabled")) {
   // Turning the microphone on enables its three dependent options at once, and turning it off
   // disables all three.
   if (microphoneEnabled.isChecked()) {
    checkMicrophoneOctaves.setEnabled(true);
    microphoneTransposition.setEnabled(true);
    microphoneDetectionSpeed.setEnabled(true);

    // The popup key also serves as the "already shown" marker, so the warning appears only the
    // first time the microphone is enabled.
    if(!PopupStatus.wasShown("popup_helper_microphone_detection_warning")) {
     // show the microphone detection warning if it hasn't been shown yet
     PopupHelper.show(this, "popup_helper_microphone_detection_warning", null, null);
    }

   } else {
    checkMicrophoneOctaves.setEnabled(false);
    microphoneTransposition.setEnabled(false);
    microphoneDetectionSpeed.setEnabled(false);
   }
  }

  // Sign-out asks for confirmation; the callback body below holds all the local clean-up.
  if (preference.getKey().equals("custom_programs_sign_out")) {
   DialogUtils.showConfirmation(this, R.string.pref_custom_programs_warning_sign_out_title,
     R.string.pref_custom_programs_warning_sign_out, R.string.dialog_sign_out, R.string.dialog_cancel, 0,
     new h_2.j() {
      @Override
      public void a(h_2 dialog, b_2 which) {
       // Both preferences are disabled at once, so they cannot be used again on this screen.
       customProgramsUserName.setEnabled(false);
       customProgramsSignOut.setEnabled(false);
       // Removing apiUser makes the next onCreate see no custom programs, which hides the section
       // on the next visit.
       App.removeSetting("apiUser");
       App.removePreference("custom_programs_user_name");
       ContextUtils.log("Clearing custom program local data...");
       // A failure while clearing storage is only logged, so the helper reload, the sync clear and
       // the change flag below still run.
       try {
        // Storage keys are removed by the regex "customProgram.+", which matches "customProgram"
        // followed by at least one more character, and the count of removed keys is logged.
        ContextUtils.log("Keys removed: " + App.instance.getStorage().removeKeys("customProgram.+", null));
       } catch (Exception e) {
        ContextUtils.logException(e);
       }
       ContextUtils.log("Clearing custom program local data done.");
       // The helper and the sync object are each used only when App returns a non-null instance; a
       // null one is skipped.
       CustomProgramHelper cph = App.instance.getCustomProgramHelper(false);
       if(cph != null) {
	   cph.loadData();
       }
       CustomProgramSync cps = App.instance.getCustomProgramSync(false);
       if(cps != null) {
	   cps.clear();
       }
       // This flag tells the rest of the app that custom programs changed, so it can react after
       // settings close.
       App.instance.customProgramsChanged = true;
      }
     }, null
   );
  }

  // The tutorials, statistics and custom drills resets each need one confirmation before the reset
  // runs.
  if (preference.getKey().equals("tutorials")) {
   DialogUtils.showConfirmation(this, R.string.pref_reset_warning_tutorials_title,
     R.string.pref_reset_warning_tutorials, R.string.dialog_reset, R.string.dialog_cancel, 0,
     new h_2.j() {
      @Override
      public void a(h_2 dialog, b_2 which) {
       app.resetTutorials();
      }
     }, null
   );
  }

  if (preference.getKey().equals("statistics")) {
   DialogUtils.showConfirmation(this, R.string.pref_reset_warning_statistics_title,
     R.string.pref_reset_warning_statistics, R.string.dialog_reset, R.string.dialog_cancel, 0,
     new h_2.j() {
      @Override
      public void a(h_2 dialog, b_2 which) {
       StatisticsHelper.getInstance(SettingsActivity.this).reset();
      }
     }, null
   );
  }

  // Scores and stars need this first confirmation, and may need a second one in
  // confirmResetScoresAndStars when cloud save is on.
  if (preference.getKey().equals("score_and_stars")) {
   DialogUtils.showConfirmation(this, R.string.pref_reset_warning_scores_and_stars_title,
     R.string.pref_reset_warning_scores_and_stars_1, R.string.dialog_delete, R.string.dialog_cancel, 0,
     new h_2.j() {
      @Override
      public void a(h_2 dialog, b_2 which) {
       confirmResetScoresAndStars();
      }
     }, null
   );
  }

  if (preference.getKey().equals("custom_drills")) {
   DialogUtils.showConfirmation(this, R.string.pref_reset_warning_custom_drills_title,
     R.string.pref_reset_warning_custom_drills, R.string.dialog_reset, R.string.dialog_cancel, 0,
     new h_2.j() {
      @Override
      public void a(h_2 dialog, b_2 which) {
       app.resetCustomDrills();
      }
     }, null
   );
  }

  // Returning true marks the click as handled for every key, including keys with no matching
  // branch.
  return true;
 }

 @Override
 public void onRestart() {
  ContextUtils.log("Activity onRestart(): " + this.getLocalClassName());
  super.onRestart();
 }

 @Override
 public void onResume() {
  ContextUtils.log("Activity onResume(): " + this.getLocalClassName());
  super.onResume();
  app.onActivityShown();
  // This pairs with the unregister call in onPause.
  PreferenceManager.getDefaultSharedPreferences(this)
    .registerOnSharedPreferenceChangeListener(this);
 }

 /**
  * Called with the key of each changed preference. Some keys act here at once, while others set a
  * flag on App for other code to handle.
  */
 public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
  // Theme and language are applied only when an activity is created, so the screen relaunches
  // itself with the same intent.
  if(key.equals("theme") || key.equals("language")) {
   // if some of the important settings has changed, we reload the settings activity
   Intent intent = getIntent();
   finish();
   startActivity(intent);
   // The relaunch uses no enter animation and fades the old screen out, so the swap looks like a
   // fade rather than a new screen opening.
   overridePendingTransition(0, R.anim.fade_out);

  } else if(key.equals("achievements")) {
   // The achievements, leaderboards and cloud_save changes only set flags on App here.
   app.achievementsChanged = true;
  } else if(key.equals("leaderboards")) {
   app.leaderboardsChanged = true;
  } else if(key.equals("cloud_save")) {
   app.cloudSaveChanged = true;
   // When cloud save is turned off, updateCloudSave(false) is also called at once; turning it on
   // only sets the flag. The default false means a missing value counts as off.
   if(!sharedPreferences.getBoolean(key, false)) {
    app.updateCloudSave(false);
   }
  } else if(key.equals("custom_programs_user_name")) {
   // The user-name change is recorded only if a sync object already exists.
   CustomProgramSync cps = app.getCustomProgramSync(false);
   if (cps != null) {
    cps.userNameChanged = true;
   }
  } else if(key.equals("audio_buffer_size_multiplier") ||
    key.equals("use_multiple_audio_outputs") || key.equals("use_low_latency_mode_if_possible") ||
    key.equals("use_automatic_latency_tuning_if_possible")) {
   // Each audio-related key reloads the audio engine through reloadAudio(false) so the new value
   // takes effect.
   app.reloadAudio(false);
  } else if(key.equals("analytics")) {
   // The stored value, with true as the default when missing, is passed to Analytics as its
   // enabled state.
   Analytics.getInstance().setEnabled(sharedPreferences.getBoolean(key, true));
  }
 }

 @Override
 public void onStart() {
  ContextUtils.log("Activity onStart(): " + this.getLocalClassName());
  super.onStart();
  app.onActivityShown();
 }

 @Override
 public void onStop() {
  ContextUtils.log("Activity onStop(): " + this.getLocalClassName());
  super.onStop();
 }

 /**
  * This fragment contains the advanced preferences (audio buffer size and audio outputs).
  */
 @TargetApi(Build.VERSION_CODES.HONEYCOMB)
 public static class AdvancedPreferenceFragment extends PreferenceFragment {
  /**
   * Like the other header fragments, this one repeats one section of the single-list setup in
   * onPostCreate for the two-pane layout, including the pre-Lollipop row layout and the click
   * listener, which is the hosting activity.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   addPreferencesFromResource(R.xml.pref_advanced);
   if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    findPreference("audio_buffer_size_multiplier").setLayoutResource(R.layout.preference);
    findPreference("use_multiple_audio_outputs").setLayoutResource(R.layout.preference);
   }
   bindSummaryUpdater(findPreference("audio_buffer_size_multiplier"));
   // The cast assumes the fragment is hosted by SettingsActivity, which is where isValidFragment
   // allows it to open.
   findPreference("use_multiple_audio_outputs")
     .setOnPreferenceClickListener((SettingsActivity) getActivity());
  }
 }

 /**
  * This fragment contains the preferences to choose what to reset.
  */
 @TargetApi(Build.VERSION_CODES.HONEYCOMB)
 public static class ResetPreferenceFragment extends PreferenceFragment {
  @Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   addPreferencesFromResource(R.xml.pref_reset);
   if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    findPreference("tutorials").setLayoutResource(R.layout.preference);
    findPreference("statistics").setLayoutResource(R.layout.preference);
    findPreference("score_and_stars").setLayoutResource(R.layout.preference);
    findPreference("custom_drills").setLayoutResource(R.layout.preference);
   }
   // Each reset entry sends its click to the activity, so the confirmation dialogs in
   // onPreferenceClick run the same way in both layouts.
   findPreference("tutorials").setOnPreferenceClickListener((SettingsActivity) getActivity());
   findPreference("statistics").setOnPreferenceClickListener((SettingsActivity) getActivity());
   findPreference("score_and_stars").setOnPreferenceClickListener((SettingsActivity) getActivity());
   findPreference("custom_drills").setOnPreferenceClickListener((SettingsActivity) getActivity());
  }
 }
 
 /**
  * This fragment contains the custom programs preferences (user name and sign out).
  */
 @TargetApi(Build.VERSION_CODES.HONEYCOMB)
 public static class CustomProgramsPreferenceFragment extends PreferenceFragment {
  /**
   * This fragment is used only through the custom-programs header, which onBuildHeaders loads only
   * when hasCustomPrograms is true.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   addPreferencesFromResource(R.xml.pref_custom_programs);
   if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    findPreference("custom_programs_user_name").setLayoutResource(R.layout.preference);
    findPreference("custom_programs_sign_out").setLayoutResource(R.layout.preference);
   }
   bindSummaryUpdater(findPreference("custom_programs_user_name"));
   findPreference("custom_programs_sign_out").setOnPreferenceClickListener((SettingsActivity) getActivity());
   // The activity's fields are filled here, because onPreferenceClick disables these two
   // preferences on sign-out and reads them from the fields.
   SettingsActivity.setCustomProgramsUserName((SettingsActivity) getActivity(), findPreference("custom_programs_user_name"));
   SettingsActivity.setCustomProgramsSignOut((SettingsActivity) getActivity(), findPreference("custom_programs_sign_out"));
  }
 }

 /**
  * This fragment contains the achievement, leaderboard and cloud save preferences.
  */
 @TargetApi(Build.VERSION_CODES.HONEYCOMB)
 public static class PlayGameServicesPreferenceFragment extends PreferenceFragment {
  /**
   * Only the cloud_save "on" summary is changed here, with the same sync text that onPostCreate
   * adds in the single list.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   addPreferencesFromResource(R.xml.pref_play_game_services);
   if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    findPreference("achievements").setLayoutResource(R.layout.preference);
    findPreference("leaderboards").setLayoutResource(R.layout.preference);
    findPreference("cloud_save").setLayoutResource(R.layout.preference);
   }

   String lastSyncText = getLastSyncText((SettingsActivity)getActivity());
   if(lastSyncText != null) {
    TwoStatePreference p = (TwoStatePreference) findPreference("cloud_save");
    p.setSummaryOn(Html.fromHtml(p.getSummaryOn() + lastSyncText));
   }

  }
 }
 
 /**
  * This fragment contains the microphone preferences.
  */
 @TargetApi(Build.VERSION_CODES.HONEYCOMB)
 public static class MicrophonePreferenceFragment extends PreferenceFragment {
   /**
    * The microphone switch and its dependents are stored on the activity first, then the
    * dependents take the switch's current state, matching onPostCreate.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     addPreferencesFromResource(R.xml.pref_microphone);
     if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
       findPreference("microphone_enabled").setLayoutResource(R.layout.preference);
       findPreference("check_microphone_octaves").setLayoutResource(R.layout.preference);
       findPreference("microphone_transposition").setLayoutResource(R.layout.preference);
       findPreference("microphone_detection_speed").setLayoutResource(R.layout.preference);
     }
     bindSummaryUpdater(findPreference("microphone_transposition"));
     bindSummaryUpdater(findPreference("microphone_detection_speed"));
     findPreference("microphone_enabled").setOnPreferenceClickListener((SettingsActivity) getActivity());

     // Without these setters the activity's fields would stay null in two-pane mode, and toggling
     // the switch in onPreferenceClick would fail.
     SettingsActivity.setMicrophoneEnabled((SettingsActivity) getActivity(),
             (TwoStatePreference) findPreference("microphone_enabled"));
     SettingsActivity.setCheckMicrophoneOctaves((SettingsActivity) getActivity(), findPreference("check_microphone_octaves"));
     SettingsActivity.setMicrophoneTransposition((SettingsActivity) getActivity(), findPreference("microphone_transposition"));
     SettingsActivity.setMicrophoneDetectionSpeed((SettingsActivity) getActivity(), findPreference("microphone_detection_speed"));

     // The state is read back through the getter just after setting it, so it always reflects the
     // switch in this fragment.
     boolean hasMicrophoneEnabled = SettingsActivity.getMicrophoneEnabled((SettingsActivity) getActivity()).isChecked();
     SettingsActivity.getCheckMicrophoneOctaves((SettingsActivity) getActivity()).setEnabled(hasMicrophoneEnabled);
     SettingsActivity.getMicrophoneTransposition((SettingsActivity) getActivity()).setEnabled(hasMicrophoneEnabled);
     SettingsActivity.getMicrophoneDetectionSpeed((SettingsActivity) getActivity()).setEnabled(hasMicrophoneEnabled);
   }
 }

 /**
  * This fragment contains the proper preferences to choose MIDI connections.
  */
 @TargetApi(Build.VERSION_CODES.HONEYCOMB)
 public static class MIDIPreferenceFragment extends PreferenceFragment {
  /**
   * Mirrors the microphone fragment for MIDI: it stores the switch and its two dependents on the
   * activity, then enables the dependents only if MIDI is checked.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   addPreferencesFromResource(R.xml.pref_midi);
   if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    findPreference("midi_enabled").setLayoutResource(R.layout.preference);
    findPreference("check_midi_octaves").setLayoutResource(R.layout.preference);
    findPreference("controller_transposition").setLayoutResource(R.layout.preference);
   }
   bindSummaryUpdater(findPreference("controller_transposition"));
   findPreference("midi_enabled").setOnPreferenceClickListener((SettingsActivity) getActivity());
   
   // These fields are what onPreferenceClick changes when the MIDI switch is toggled in two-pane
   // mode.
   SettingsActivity.setMidiEnabled((SettingsActivity) getActivity(),
     (TwoStatePreference) findPreference("midi_enabled"));
   SettingsActivity.setCheckMidiOctaves((SettingsActivity) getActivity(), findPreference("check_midi_octaves"));
   SettingsActivity.setControllerTransposition((SettingsActivity) getActivity(), findPreference("controller_transposition"));

   // If MIDI is off when the fragment opens, both dependent options start disabled.
   boolean hasMidiEnabled = SettingsActivity.getMidiEnabled((SettingsActivity) getActivity()).isChecked();
   SettingsActivity.getCheckMidiOctaves((SettingsActivity) getActivity()).setEnabled(hasMidiEnabled);
   SettingsActivity.getControllerTransposition((SettingsActivity) getActivity()).setEnabled(hasMidiEnabled);
  }
 }
 
 /**
  * This fragment contains the proper preferences to choose display settings.
  */
 @TargetApi(Build.VERSION_CODES.HONEYCOMB)
 public static class DisplayPreferenceFragment extends PreferenceFragment {
  /**
   * Display settings only need their pre-Lollipop row layouts and live summaries; theme changes
   * are handled by onSharedPreferenceChanged, which relaunches the activity.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   addPreferencesFromResource(R.xml.pref_display);
   if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    findPreference("theme").setLayoutResource(R.layout.preference);
    findPreference("note_input_style").setLayoutResource(R.layout.preference);
    findPreference("note_input_style_land").setLayoutResource(R.layout.preference);
    findPreference("display_style").setLayoutResource(R.layout.preference);
    findPreference("animated_sheet_music").setLayoutResource(R.layout.preference);
    findPreference("name_of_wrong_notes").setLayoutResource(R.layout.preference);
    findPreference("note_values").setLayoutResource(R.layout.preference);
   }
   bindSummaryUpdater(findPreference("theme"));
   bindSummaryUpdater(findPreference("note_input_style"));
   bindSummaryUpdater(findPreference("note_input_style_land"));
   bindSummaryUpdater(findPreference("display_style"));
   bindSummaryUpdater(findPreference("note_values"));
  }
 }


 /**
  * This fragment shows the general preferences.
  */
 @TargetApi(Build.VERSION_CODES.HONEYCOMB)
 public static class GeneralPreferenceFragment extends PreferenceFragment {
  /**
   * General settings get their pre-Lollipop row layouts and summaries for the language, note names
   * and vibrations entries; a language change relaunches the activity through
   * onSharedPreferenceChanged.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   addPreferencesFromResource(R.xml.pref_general);
   if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    findPreference("language").setLayoutResource(R.layout.preference);
    findPreference("note_names").setLayoutResource(R.layout.preference);
    findPreference("sound_enabled").setLayoutResource(R.layout.preference);
    findPreference("vibrations").setLayoutResource(R.layout.preference);
   }
   bindSummaryUpdater(findPreference("language"));
   bindSummaryUpdater(findPreference("note_names"));
   bindSummaryUpdater(findPreference("vibrations"));
   // The return value of echoId is not used.
   SettingsActivity.echoId((SettingsActivity) getActivity(), getId());
  }
 }
 
 /**
  * This fragment contains the crash report and analytics preferences.
  */
 @TargetApi(Build.VERSION_CODES.HONEYCOMB)
 public static class ConfidentialityPreferenceFragment extends PreferenceFragment {
  /**
   * Crash report and analytics have no summaries or click handling; an analytics change is handled
   * in onSharedPreferenceChanged.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   addPreferencesFromResource(R.xml.pref_confidentiality);
   // The explicit casts to Preference add nothing; the result matches the other fragments.
   if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    ((Preference)findPreference("crash_report")).setLayoutResource(R.layout.preference);
    ((Preference)findPreference("analytics")).setLayoutResource(R.layout.preference);
   }
  }
 }

 /**
  * Only the dark theme (value 1) on Lollipop and later is changed; in all other cases the title
  * keeps its default color.
  */
 public void applyDarkTitleColor() {
  if(app.settings.theme == 1) {
   // change title color for two panes
   if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
    // android.R.id.title is looked up in the activity's views; if no such view exists, nothing is
    // changed.
    View title = findViewById(android.R.id.title);
    if(title == null) return;
    // try to change text color by hacking around TextView mTextColor private var
    try {
     // TextView exposes no setter for this field, so it is set through reflection to a fixed gray.
     Field textColorField = title.getClass().getDeclaredField("mTextColor");
     textColorField.setAccessible(true);
     int myColor = Color.parseColor("#AAAAAA");
     textColorField.setInt(title, myColor);
    } catch (Exception e){
     // Any reflection failure, such as the field missing on this Android version, leaves the title
     // as it was without an error.
     return;
    };
   }
  }
 }

 /**
  * Anything below the extra-large size class counts as small, so even a "large" screen uses the
  * single list.
  */
 public static boolean isSmallScreen(Context context) {
  return !isLargeScreen(context);
 }

 public static boolean isLargeScreen(Context context) {
  // The masked size class is compared against XLARGE, so only extra-large screens and any larger
  // class return true.
  return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
 }
 
 /**
  * Reached only after the first confirmation in onPreferenceClick.
  */
 public void confirmResetScoresAndStars() {

  // The cloud_save preference is read with false as the default, so a missing value skips the
  // second dialog.
  if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("cloud_save", false)) {
   // with cloud save enabled, a second confirmation dialog is shown
   DialogUtils.showConfirmation(this, R.string.pref_reset_warning_scores_and_stars_title,
     R.string.pref_reset_warning_scores_and_stars_2, R.string.dialog_delete, R.string.dialog_cancel, 0,
     new h_2.j() {
      @Override
      public void a(h_2 dialog, b_2 which) {
       app.resetScoresAndStars();
      }
     }, null
   );
  } else {
   // Without cloud save, one confirmation is enough and the reset runs at once.
   app.resetScoresAndStars();
  }
 }
 
 /**
  * Sets the shared summary listener on the preference and calls it once with the stored value, so
  * the summary is right before the user changes anything.
  */
 public static void bindSummaryUpdater(Preference preference) {
  preference.setOnPreferenceChangeListener(summaryChangeListener);
  
  // The stored value is read as a string with "" as the default, so a preference with no saved
  // value gets an empty or cleared summary.
  summaryChangeListener.onPreferenceChange(preference,
    PreferenceManager.getDefaultSharedPreferences(preference.getContext())
    .getString(preference.getKey(), ""));
 }
 
 // returns the given id unchanged
 public static int echoId(SettingsActivity activity, int id) {
    // The activity parameter is not used.
    return id;
}

/**
 * These static getters and setters let the static nested fragments read and fill the activity's
 * preference fields. Each setter returns the value it was given.
 */
public static Preference getCustomProgramsUserName(SettingsActivity activity) {
  return activity.customProgramsUserName;
 }

 public static Preference setCustomProgramsUserName(SettingsActivity activity,
     Preference customProgramsUserName) {
  activity.customProgramsUserName = customProgramsUserName;
  return customProgramsUserName;
 }
 public static Preference getCustomProgramsSignOut(SettingsActivity activity) {
  return activity.customProgramsSignOut;
 }

 public static Preference setCustomProgramsSignOut(SettingsActivity activity, Preference customProgramsSignOut) {
  activity.customProgramsSignOut = customProgramsSignOut;
  return customProgramsSignOut;
 }

 public static Preference getControllerTransposition(SettingsActivity activity) {
  return activity.controllerTransposition;
 }

 public static Preference setControllerTransposition(SettingsActivity activity, Preference controllerTransposition) {
  activity.controllerTransposition = controllerTransposition;
  return controllerTransposition;
 }

 public static Preference getCheckMidiOctaves(SettingsActivity activity) {
  return activity.checkMidiOctaves;
 }

 public static Preference setCheckMidiOctaves(SettingsActivity activity, Preference checkMidiOctaves) {
  activity.checkMidiOctaves = checkMidiOctaves;
  return checkMidiOctaves;
 }

 public static Preference getMicrophoneTransposition(SettingsActivity activity) {
  return activity.microphoneTransposition;
 }

 public static Preference setMicrophoneTransposition(SettingsActivity activity, Preference microphoneTransposition) {
  activity.microphoneTransposition = microphoneTransposition;
  return microphoneTransposition;
 }

 public static Preference getMicrophoneDetectionSpeed(SettingsActivity activity) {
  return activity.microphoneDetectionSpeed;
 }

 public static Preference setMicrophoneDetectionSpeed(SettingsActivity activity, Preference microphoneDetectionSpeed) {
  activity.microphoneDetectionSpeed = microphoneDetectionSpeed;
  return microphoneDetectionSpeed;
 }

 public static Preference getCheckMicrophoneOctaves(SettingsActivity activity) {
  return activity.checkMicrophoneOctaves;
 }

 public static Preference setCheckMicrophoneOctaves(SettingsActivity activity, Preference checkMicrophoneOctaves) {
  activity.checkMicrophoneOctaves = checkMicrophoneOctaves;
  return checkMicrophoneOctaves;
 }

 /**
  * The MIDI and microphone switch accessors return TwoStatePreference, so callers can read
  * isChecked() without a cast.
  */
 public static TwoStatePreference getMidiEnabled(SettingsActivity activity) {
  return activity.midiEnabled;
 }

 public static TwoStatePreference setMidiEnabled(SettingsActivity activity, TwoStatePreference midiEnabled) {
  activity.midiEnabled = midiEnabled;
  return midiEnabled;
 }

 public static TwoStatePreference getMicrophoneEnabled(SettingsActivity activity) {
  return activity.microphoneEnabled;
 }

 public static TwoStatePreference setMicrophoneEnabled(SettingsActivity activity, TwoStatePreference microphoneEnabled) {
  activity.microphoneEnabled = microphoneEnabled;
  return microphoneEnabled;
 }
}
