/*
 * Builds and runs the settings screen on the framework preference activity. On most screens the
 * general preferences are added inline, while on extra-large screens headers open the social and
 * confidentiality fragments in a multi-pane layout. onCreate works out hasApiUser and
 * hasGameServices before the preferences are built, and those two flags decide whether the social
 * section, its leaderboard entry and its achievements entry appear. While resumed, the activity
 * handles shared-preference changes: it reloads the theme, restarts itself after a language
 * change, or sends a background leaderboard request whose callback confirms or reverts the toggle.
 */
package com.zalberio.completetrainerapps.activities;

import a4.ColorHelper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import b2.ActivityClickListener;
import b2.Analytics;
import b2.Constants;
import b2.Dialogs;
import b2.InsetsHelper;

import c5.Logger;

import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completetrainerapps.App;

import d2.ResetCustomDrillsListener;
import d2.ResetScoresListener;
import d2.ResetTutorialsListener;
import d2.StringHelper;
import d2.SummaryChangeListener;

import java.lang.reflect.Field;
import java.util.List;

import m2.GameServicesManager;

import s4.PlayServices;
import s4.ServiceType;

import u1.LoadingDialog;

import v2.BaseActivity;
import v2.CrashHandler;
import v2.ThemeHelper;

/**
 * Implements both listener interfaces itself; it registers as the shared-preference listener in
 * onResume and unregisters in onPause, so changes made while paused are not handled here.
 */
public class BaseSettingsActivity extends BaseActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * Set from App.INSTANCE in onCreate; onPause and the change handler dereference it, so they
     * rely on onCreate having run first.
     */
    public App app;
    /**
     * Created right after super.onCreate, read for the status bar spacer height, and cleared in
     * onDestroy.
     */
    public InsetsHelper insetsHelper;
    /**
     * Within this code it is assigned only by SocialPreferenceFragment; while it is null the
     * leaderboards branch of onSharedPreferenceChanged returns without doing anything.
     */
    public TwoStatePreference leaderboardsPreference;
    /**
     * Both flags are computed in onCreate before super.onCreate, which is where the framework
     * builds the headers, so onBuildHeaders and addPreferenceSection already see their final
     * values.
     */
    public boolean hasApiUser = false, hasGameServices = false;

    // Shared listener that keeps preference summaries in sync with their values
    public static final SummaryChangeListener preferenceChangeListener = new SummaryChangeListener();

    /**
     * Attaches the shared summary listener to the given preference and applies its current value.
     * 
     * @param preference
     */
    public static void bindPreferenceSummaryToValue(Preference preference) {
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(preferenceChangeListener);

        // Trigger the listener immediately with the preference's
        // current value.
        preferenceChangeListener.onPreferenceChange(
                preference,
                PreferenceManager.getDefaultSharedPreferences(
                        preference.getContext()).getString(preference.getKey(), ""));
    }

    /**
     * Masks the size bits of screenLayout and returns true only for the xlarge size class; small,
     * normal and large return false. This single test picks both multi-pane mode and whether
     * general preferences are added inline.
     */
    public static boolean isLargeScreen(Context c) {
        return (c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Each key is tested separately. Keys other than the three reset entries fall through and
        // the click is still reported as handled; the actual reset is left to the listener handed
        // to the confirm dialog.
        if (preference.getKey().equals("tutorials")) {
            Dialogs.showConfirmDialog(this,
                    R.string.pref_reset_warning_tutorials_title,
                    R.string.pref_reset_warning_tutorials,
                    R.string.dialog_reset,
                    R.string.dialog_cancel, 0, new ResetTutorialsListener(0, this), null);
        }
        if (preference.getKey().equals("score_and_stars")) {
            Dialogs.showConfirmDialog(this,
                    R.string.pref_reset_warning_scores_and_stars_title,
                    R.string.pref_reset_warning_scores_and_stars_1,
                    R.string.dialog_delete,
                    R.string.dialog_cancel, 0, new ResetScoresListener(0, this), null);
        }
        if (preference.getKey().equals("custom_drills")) {
            Dialogs.showConfirmDialog(this,
                    R.string.pref_reset_warning_custom_drills_title,
                    R.string.pref_reset_warning_custom_drills,
                    R.string.dialog_reset,
                    R.string.dialog_cancel, 0, new ResetCustomDrillsListener(0, this), null);
        }
        return true;
    }

    /**
     * Called from onPostCreate; on extra-large screens nothing is added because that layout is
     * built from headers in onBuildHeaders.
     */
    public void addGeneralPreferences() {
        if (!isLargeScreen(this)) {
            addPreferencesFromResource(R.xml.pref_general);
        }
    }

    /**
     * Resolves resources by name, so the section "social" maps to string pref_header_social and
     * xml pref_social. The social section is skipped entirely when neither flag is set. Otherwise
     * the section is inflated and entries whose feature is missing are removed: with hasApiUser
     * true and hasGameServices false, the category and pref_social are added, then
     * game_services_achievements is removed.
     */
    public final void addPreferenceSection(String section) {
        if (!section.equals("social") || hasApiUser || hasGameServices) {
            Resources resources = getResources();
            String package_name = getApplicationContext().getPackageName();
            Preference category = new PreferenceCategory(this);
            category.setTitle(resources.getIdentifier("pref_header_" + section, "string",
                    package_name));
            // Below API 21 the category uses the custom header layout; newer releases keep the
            // framework default.
            if(Build.VERSION.SDK_INT < 21){
                category.setLayoutResource(R.layout.preference_header_item);
            }
            getPreferenceScreen().addPreference(category);
            addPreferencesFromResource(resources.getIdentifier("pref_" + section, "xml",
                    package_name));
            if (section.equals("social")) {
                if (!hasApiUser) {
                    getPreferenceScreen().removePreference(findPreference("leaderboards"));
                }
                if (!hasGameServices) {
                    getPreferenceScreen().removePreference(
                            findPreference("game_services_achievements"));
                }
            }
        }
    }

    /**
     * Shows the social preferences.
     */
    @TargetApi(11)
    public static class SocialPreferenceFragment extends PreferenceFragment {
        /**
         * The cast requires the hosting activity to be a SettingsActivity. The fragment hands the
         * leaderboard toggle back to the activity so the change handler can disable and re-enable
         * it around the server request.
         */
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_social);

            Preference leaderboards = findPreference("leaderboards");
            Preference achievements = findPreference("game_services_achievements");
            ((SettingsActivity) getActivity()).leaderboardsPreference = (TwoStatePreference) leaderboards;
            if(Build.VERSION.SDK_INT < 21){
                leaderboards.setLayoutResource(R.layout.preference);
                achievements.setLayoutResource(R.layout.preference);
            }
            // The achievements summary is a format string filled with the game services display
            // name.
            achievements.setSummary(String.format(getResources().getString(
                    R.string.pref_achievements_summary), getResources().getString(
                    R.string.game_services_name)));
            // Entries are inflated first and then removed when their feature is unavailable,
            // mirroring addPreferenceSection for the single-pane path.
            if (!((SettingsActivity) getActivity()).hasApiUser) {
                getPreferenceScreen().removePreference(leaderboards);
            }
            if (!((SettingsActivity) getActivity()).hasGameServices) {
                getPreferenceScreen().removePreference(achievements);
            }
        }
    }
    
    /**
     * Only adjusts the layout of the crash_report and analytics entries below API 21; their values
     * are handled by onSharedPreferenceChanged.
     */
    @TargetApi(11)
    public static class ConfidentialityPreferenceFragment extends PreferenceFragment {
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_confidentiality);
            if (Build.VERSION.SDK_INT < 21) {
                Preference p1 = findPreference("crash_report");
                Preference p2 = findPreference("analytics");
                p1.setLayoutResource(R.layout.preference);
                p2.setLayoutResource(R.layout.preference);
            }
        }
    }

    /**
     * Whitelists the two fragment classes; the framework refuses to open a header whose fragment
     * name is anything else.
     */
    @Override
    public boolean isValidFragment(String fragmentName) {
        return SocialPreferenceFragment.class.getName().equals(fragmentName) ||
                ConfidentialityPreferenceFragment.class.getName().equals(fragmentName);
    }

    @Override
    @TargetApi(11)
    public final void onBuildHeaders(List<PreferenceActivity.Header> target) {
        // Headers are loaded only in multi-pane mode; the variant with the social header is used
        // when either feature is available.
        if (isLargeScreen(this)) {
            if (!hasApiUser && !hasGameServices) {
                loadHeadersFromResource(R.xml.pref_headers, target);
            } else {
                loadHeadersFromResource(R.xml.pref_headers_with_social, target);
            }
            // Lighten the header title text in the dark theme
            if (app.isDarkTheme() && Build.VERSION.SDK_INT >= 21) {
                View title = findViewById(android.R.id.title);
                if (title != null) {
                    // Reflects on a private field of the title view to recolor it; any failure is
                    // swallowed and the default color stays.
                    try {
                        Field textColorField = title.getClass().getDeclaredField("mTextColor");
                        textColorField.setAccessible(true);
                        textColorField.setInt(title, Color.parseColor("#AAAAAA"));
                    } catch (Exception e) {
                        // pass
                    }
                }
            }
        }
    }

    @Override
    public final boolean onIsMultiPane() {
        return isLargeScreen(this);
    }

    /**
     * Every override configuration passes through App.getLocalizedConfiguration before the
     * framework applies it.
     */
    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(App.INSTANCE.getLocalizedConfiguration(overrideConfiguration));
    }

    /**
     * An override configuration must be applied before resources are first used, which is why it
     * is set right after attaching the base context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        applyOverrideConfiguration(new Configuration());
    }

    /**
     * Order matters: crash handler, relaunch check, feature flags, then theme, all before
     * super.onCreate builds the views and headers; the content is wrapped afterwards.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String tag = Constants.TAG;
        // Install the crash handler
        final Thread.UncaughtExceptionHandler defaultUHE = Thread
                .getDefaultUncaughtExceptionHandler();
        // The new handler wraps the previous default handler rather than replacing it outright.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultUHE));

        app = App.INSTANCE;

        // A creation that finds app.relaunchPending set clears it, then finishes and restarts
        // this activity with the same intent. The rest of onCreate still runs on the finishing
        // instance.
        if (app.relaunchPending) {
            app.relaunchPending = false;
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
        
        // Check if the user has completed its API registration, to enable the leaderboard option in the settings
        String apiUser = App.getStoredString("apiUser", "{}", true);
        // The stored value defaults to "{}" and counts as registered only when it differs from
        // that and contains at least one digit; for example "{}" gives false and {"id":42} gives
        // true.
        if (!apiUser.equals("{}") && apiUser.matches(".*\\d+.*")) {
            hasApiUser = true;
        }
        // Are game services available?
        hasGameServices = PlayServices.INSTANCE.checkAvailability(ServiceType.PLAY_GAMES, App.INSTANCE) 
                == 0;

        // setTheme must run before super.onCreate inflates any view, or the chosen theme would not
        // apply.
        if (app.isDarkTheme()) {
            setTheme(R.style.Theme_App_Dark_Settings);
        } else {
            setTheme(R.style.Theme_App_Settings);
        }
        super.onCreate(savedInstanceState);
        insetsHelper = new InsetsHelper(this);

        // Wrap the preference list in the settings layout
        ViewGroup rootView = ((ViewGroup) findViewById(android.R.id.content));
        // The framework's preference list is detached from the content root and placed as the
        // first child of the FrameLayout at index 2 of activity_settings; removeAllViews frees it
        // of its parent so addView can accept it.
        View body = rootView.getChildAt(0);
        rootView.removeAllViews();
        LinearLayout ll = (LinearLayout) View.inflate(this, R.layout.activity_settings, null);
        FrameLayout fl = (FrameLayout) ll.getChildAt(2);
        fl.addView(body, 0);
        rootView.addView(ll);
        
        // Initialize the Action Bar
        Toolbar myToolbar = ((Toolbar) ll.findViewById(R.id.action_bar));
        myToolbar.setTitle(getResources().getString(R.string.title_settings));
        try {
            myToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        } catch (Exception e) {
            // Without the back icon there is no way back, so close the settings
            Logger.logException(e);
            finish();
            return;
        }
        myToolbar.setTitleTextColor(0xFFFFFFFF);
        myToolbar.setNavigationOnClickListener(new ActivityClickListener(1, this));
        // Forces the theme's action bar color to full opacity for the toolbar, while the spacer
        // below uses the raw theme color.
        myToolbar.setBackgroundColor(ColorHelper.withAlpha(
                ThemeHelper.getThemeColor(R.attr.App_ActionBarDefaultColor, this), 1.0f));
        
        // The spacer takes the status bar height and the toolbar color; setLayoutParams is called
        // again so the changed height is laid out.
        if (Build.VERSION.SDK_INT >= 21) {
            ImageView spacer = (ImageView) ll.findViewById(R.id.transparent_status_bar_spacer);
            if (spacer != null) {
                spacer.setBackgroundColor(ThemeHelper.getThemeColor(
                        R.attr.App_ActionBarDefaultColor, this));
                spacer.getLayoutParams().height = insetsHelper.getStatusBarHeight();
                spacer.setLayoutParams(spacer.getLayoutParams());
                spacer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        String tag = Constants.TAG;

        insetsHelper = null;

        super.onDestroy();
    }

    @Override
    public final void onStart() {
        String tag = Constants.TAG;
        super.onStart();
    }

    @Override
    public final void onRestart() {
        String tag = Constants.TAG;
        super.onRestart();
    }

    /**
     * Registration is paired with unregistration in onPause, so the listener is active only while
     * resumed.
     */
    @Override
    public final void onResume() {
        String tag = Constants.TAG;
        super.onResume();
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(
                this);
    }

    /**
     * User data is saved on every pause, before the listener is removed.
     */
    @Override
    public final void onPause() {
        String tag = Constants.TAG;
        app.saveUserData();

        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(
                this);
    }

    @Override
    public final void onStop() {
        String tag = Constants.TAG;
        super.onStop();
    }

    /**
     * Treats the Escape key like Back, consuming the event.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen through the framework back handling.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * General preferences are added after super.onPostCreate, once the wrapped preference list
     * from onCreate is in place.
     */
    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        String tag = Constants.TAG;
        super.onPostCreate(savedInstanceState);

        addGeneralPreferences();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reacts to changed preferences.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The framework can pass a null key when the preferences are cleared; such calls are
        // ignored.
        if (key == null) {
            return;
        }
        final SharedPreferences prefs = sharedPreferences;

        Logger.logDebug("SettingsActivity: " + key + " value changed to " + prefs.getAll().get(key));

        // User data is saved before the theme reload so nothing pending is lost.
        if (key.equals("theme")) {
            app.saveUserData();
            app.reloadTheme();
        } else if (key.equals("language")) {
            // Drop the language-dependent texts of custom drills and custom programs
            App.INSTANCE.resetMatchingKeys(
                    "(customDrill_(.+)_title)|(customDrill_(.+)_desc)",
                    null);
            // Custom program texts are reset only for a registered API user; custom drill texts
            // are reset for everyone.
            if (hasApiUser) {
                App.INSTANCE.resetMatchingKeys(
                        "(customProgram_(.+)_(.+)_title)|(customProgram_(.+)_(.+)_desc)",
                        null);
            }
            // The activity restarts with its own intent so it is rebuilt with the new language,
            // fading out the old instance.
            Intent intent = getIntent();
            finish();
            startActivity(intent);
            overridePendingTransition(0, R.anim.fade_out);
        } else if (key.equals("leaderboards")) {
            final boolean enabled = prefs.getBoolean("leaderboards", false);
            // Proceeds only while the toggle exists and is enabled. Because it is disabled during
            // the request, the change fired by setChecked in onFailure comes back here and returns
            // early instead of sending a second request.
            if (leaderboardsPreference == null || !leaderboardsPreference.isEnabled()) {
                return;
            }

            // Disable it until we have an answer from the server
            leaderboardsPreference.setEnabled(false);

            final LoadingDialog.Builder dialogBuilder = new LoadingDialog.Builder(this);
            dialogBuilder.setMessage(R.string.loading_data);
            dialogBuilder.initialize();
            final LoadingDialog dialog = new LoadingDialog(dialogBuilder);
            // The dialog cannot be cancelled, so it stays up until one of the callbacks dismisses
            // it.
            dialog.setCancelable(false);
            dialog.show();

            // The request runs on a new thread; its result comes back through exactly one of the
            // two callbacks below.
            new Thread(App.INSTANCE.getApiClient().new LeaderboardRequest(enabled, new ThemeHelper.ResultCallback() {
                @Override
                public final void onFailure() {
                    if (isFinishing()) {
                        return;
                    }
                    // Failure reverts the toggle to its previous value while it is still disabled,
                    // then re-enables it and shows an error snackbar.
                    leaderboardsPreference.setChecked(!enabled);
                    leaderboardsPreference.setEnabled(true);
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        // pass
                    }
                    Dialogs.showSnackbar(BaseSettingsActivity.this,
                            findViewById(R.id.settings_container),
                            getString(R.string.error_api_general_short), null, null);
                }

                @Override
                public final void onSuccess() {
                    String tag = Constants.TAG;
                    // The new value is stored in userSettings and persisted before the isFinishing
                    // check, so it is kept even if the screen is closing; sign-in and sync happen
                    // only when enabling.
                    app.userSettings.leaderboardsEnabled = enabled;
                    App.putBoolean("leaderboards", enabled);

                    if (enabled) {
                        GameServicesManager.getInstance().signIn();
                        GameServicesManager.getInstance().syncLeaderboards(null);
                    }
                    if (isFinishing()) {
                        return;
                    }
                    leaderboardsPreference.setEnabled(true);
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        // pass
                    }
                }
            })).start();
        } else if (key.equals("game_services_achievements")) {
            // Only a flag is raised here; the achievements change is handled elsewhere through
            // app.achievementsChanged.
            app.achievementsChanged = true;
        } else if (key.equals("analytics")) {
            // Analytics is treated as on when the stored value is missing.
            Analytics.getInstance().setEnabled(
                    prefs.getBoolean("analytics", true));
        }
    }

    /**
     * Builds a suffix that starts with ". " for the language summary. languageId 0 or 8 gives ". "
     * plus the help-us-translate text, 1 gives an empty string, and any other id, say 5, looks up
     * string translated_by_5.
     */
    public static String getTranslatorCredits(Context context) {
        Resources r = context.getResources();
        String credits = "";
        int languageId = App.INSTANCE.userSettings.languageId;
        if (languageId == 0
                || languageId == 8) {
            credits = ". "
                    + r.getString(R.string.pref_language_help_us_translate_the_app);
        } else if (languageId != 1) {
            credits = (". ");
            int xml_id = context.getResources().getIdentifier(
                    StringHelper.concat("translated_by_", languageId), "string",
                    context.getApplicationContext().getPackageName());
            // getIdentifier returns 0 when no such string exists, and then the result stays ". "
            // with no credit line.
            if (xml_id != 0) {
                String languageData = context.getString(xml_id);
                credits += String.format(
                        context.getResources().getString(
                                R.string.pref_language_translated_by), languageData)
                        + "\n"
                        + "https://translate.trainer-apps.example";
            }
        }
        return credits;
    }
}
