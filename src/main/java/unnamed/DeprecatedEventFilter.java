/*
 * Filters Facebook SDK app events using rules from the app's fetched settings.
 * loadDeprecatedEvents parses the restrictive-data JSON into a set of event names to drop and a
 * list of per-event deprecated parameters. removeDeprecatedEvents strips events named in that set
 * from a batch, but only while filterEnabled is true. Both methods are skipped when CrashGuard
 * excludes them, and they hand any Throwable they catch to CrashGuard.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEvent;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeprecatedEventFilter {
    public static boolean filterEnabled;
    public static final DeprecatedEventFilter deprecatedEvents = new DeprecatedEventFilter();
    /**
     * Holds one entry per event that is not marked deprecated as a whole, with its
     * deprecated_param list.
     */
    public static final ArrayList<DeprecatedEventInfo> deprecatedEventInfos = new ArrayList<>();
    public static final HashSet<String> deprecatedEventNames = new HashSet<>();

    public static final void removeDeprecatedEvents(ArrayList<AppEvent> events) {
        if (!CrashGuard.excluded.contains(DeprecatedEventFilter.class)) {
            try {
                if (filterEnabled) {
                    // Removing through the iterator edits the caller's list in place without a
                    // ConcurrentModificationException.
                    Iterator<AppEvent> it = events.iterator();
                    while (it.hasNext()) {
                        AppEvent event = it.next();
                        if (deprecatedEventNames.contains(event.getName())) {
                            it.remove();
                        }
                    }
                }
            } catch (Throwable th) {
                CrashGuard.report(DeprecatedEventFilter.class, th);
                return;
            }
        }
    }

    public final void loadDeprecatedEvents() {
        // Synchronized on the shared instance so two loads cannot interleave their clear and add
        // steps.
        synchronized (this) {
            if (!CrashGuard.excluded.contains(this)) {
                try {
                    FetchedAppSettings settingsHolder = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
                    // Without fetched settings nothing changes, and earlier names and infos stay
                    // as they were.
                    if (settingsHolder == null) {
                        return;
                    }
                    String jsonString = settingsHolder.getRestrictiveDataSetting();
                    if (jsonString != null && jsonString.length() > 0) {
                        // A malformed string, or a key whose value is not an object, throws a
                        // JSONException. The first catch ends the load silently and keeps the
                        // entries added so far; other Throwables go to CrashGuard.
                        JSONObject json = new JSONObject(jsonString);
                        // The info list is emptied before parsing, so after a full parse it
                        // reflects only the latest setting.
                        deprecatedEventInfos.clear();
                        Iterator<String> it = json.keys();
                        while (it.hasNext()) {
                            String eventName = it.next();
                            JSONObject jsonObject = json.getJSONObject(eventName);
                            // optBoolean yields false for a missing key, so such events go to the
                            // info list. optJSONArray yields null for a missing deprecated_param,
                            // which leaves an empty params list.
                            boolean isDeprecatedEvent = jsonObject.optBoolean("is_deprecated_event");
                            if (isDeprecatedEvent) {
                                HashSet<String> hashSet = deprecatedEventNames;
                                hashSet.add(eventName);
                            } else {
                                JSONArray deprecatedParamsJson = jsonObject.optJSONArray("deprecated_param");
                                ArrayList params = new ArrayList<>();
                                DeprecatedEventInfo dp = new DeprecatedEventInfo();
                                dp.eventName = eventName;
                                dp.params = params;
                                if (deprecatedParamsJson != null) {
                                    dp.params = Utility.convertJSONArrayToList(deprecatedParamsJson);
                                }
                                deprecatedEventInfos.add(dp);
                            }
                        }
                    }
                } catch (Exception e) {
                } catch (Throwable th) {
                    CrashGuard.report(this, th);
                }
                return;
            }
        }
    }
}
