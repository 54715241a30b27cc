/*
 * Hosts the settings screens in one of two layouts, picked by whether settings_fragmentContainer
 * exists after inflation: a two-pane form with HeaderFragment beside a detail pane, or a single
 * pane. onCreate fills the containers and sets up the toolbar and back handling.
 * openPreferenceFragment then puts the fragment a chosen preference names into the detail or main
 * pane, recording a back-stack entry only in the single pane. Each pause applies the preferences
 * to DevicePolicy and then saves them.
 */
package com.zalberio.completetrainerapps.activities;

import actions.CardClickListener;
import policy.DevicePolicy;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.C_2;
import androidx.fragment.app.E_2;
import androidx.fragment.app.K_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.t_2;
import androidx.preference.Preference;

import util.LogTags;
import util.SystemInfo;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.R;
import com.google.android.gms.internal.play_billing.q0_2;

import base.BaseActivity;

import preferences.HeaderFragment;
import preferences.PreferenceStartListener;
import preferences.PreferencesFragment;
import preferences.SettingsFragment;

import fragments.BackStackChangeListener;

/**
 * Activity for settings.
 */
public class SettingsActivity
        extends BaseActivity
    implements BackStackChangeListener, PreferenceStartListener
{

    public static final int NO_FLAGS = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        applyOverrideConfiguration(new Configuration());
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(App.instance.adjustConfiguration(overrideConfiguration));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String tag = LogTags.TAG;

        if (App.instance.isDarkTheme()) {
            setTheme(R.style.AppTheme_Settings);
        } else {
            setTheme(R.style.AppTheme_Light_Settings);
        }
        // Passing null instead of the saved state means the fragment manager restores nothing, so
        // the fragments added below are the only ones after a recreation.
        super.onCreate(null);
        setContentView(R.layout.settings_activity);

        SystemInfo.prepareWindow(this, false);

        // Display the fragment as the main content.
        if (findViewById(R.id.settings_fragmentContainer) != null) {
            K_2 t = getSupportFragmentManager();
            a_2 fragmentTransaction = new a_2(t);
            fragmentTransaction.i(R.id.settings_headerContainer, new HeaderFragment(), null);
            fragmentTransaction.i(R.id.settings_fragmentContainer, new PreferencesFragment(R.xml.pref_root), null);
            fragmentTransaction.d(false);
        } else {
            K_2 t = getSupportFragmentManager();
            a_2 fragmentTransaction = new a_2(t);
            fragmentTransaction.i(R.id.settings_mainContainer, new SettingsFragment(), null);
            fragmentTransaction.d(false);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar and action-bar wrapper may be absent from a layout, so each is set up only
        // if found; the toolbar's navigation click goes to CardClickListener code 7.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new CardClickListener(7, this));
        }

        View actionBarWrapper = findViewById(R.id.settings_actionBarWrapper);
        if (actionBarWrapper != null) {
            SystemInfo.applyInsets(actionBarWrapper, "ActionBarWrapper", true, true, true, false);
        }

        q0_2 actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.B(true);
        }

        getOnBackPressedDispatcher().a(this, new C_2(1, this));
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Escape is consumed on key-up and handed to the back-pressed dispatcher, so it acts like
        // back; other keys get the default handling.
        if (keyCode == 111) { // 111 = KEYCODE_ESCAPE
            getOnBackPressedDispatcher().d();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        String tag = LogTags.TAG;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        String tag = LogTags.TAG;
        super.onResume();
    }

    @Override
    public final void onPause() {
        String tag = LogTags.TAG;
        super.onPause();

        // Runs on every pause, so leaving the screen passes the current preferences to
        // DevicePolicy.update before savePreferences runs.
        DevicePolicy.update(App.instance.preferences);
        App.instance.savePreferences();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        String tag = LogTags.TAG;
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        String tag = LogTags.TAG;
        super.onStart();
    }

    @Override
    public final void onStop() {
        String tag = LogTags.TAG;
        super.onStop();
    }

    /**
     * Builds the fragment named by pref.C and passes it pref.D; a null D is first replaced by an
     * empty Bundle, so the fragment never receives null.
     */
    public final void openPreferenceFragment(Preference pref) {
        Bundle extras = pref.D;
        if (extras == null) {
            pref.D = new Bundle();
            extras = pref.D;
        }
        E_2 fragmentFactory = getSupportFragmentManager().E();
        getClassLoader();
        t_2 fragment = fragmentFactory.a(pref.C);
        fragment.X(extras);

        // Only the single-pane path records an unnamed back-stack entry; in the two-pane form the
        // detail container gets the fragment with no entry.
        if (findViewById(R.id.settings_fragmentContainer) != null) {
            K_2 t = getSupportFragmentManager();
            a_2 fragmentTransaction = new a_2(t);
            fragmentTransaction.i(R.id.settings_fragmentContainer, fragment, null);
            fragmentTransaction.d(false);
        } else {
            K_2 t = getSupportFragmentManager();
            a_2 fragmentTransaction = new a_2(t);
            fragmentTransaction.i(R.id.settings_mainContainer, fragment, null);
            // Add to the back stack without a name
            if (!fragmentTransaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            fragmentTransaction.g = true;
            fragmentTransaction.i = null;
            fragmentTransaction.d(false);
        }
    }
}
