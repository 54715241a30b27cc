package unnamed;

import com.google.firebase.crashlytics.internal.settings.Settings;

import org.json.JSONObject;

/** STAND-IN: Crashlytics' settings JSON transform: the settings a fetched JSON (or none) gives. */
public interface SettingsParser {
    Settings createInitialState(TimeProvider timeProvider, JSONObject json);
}
