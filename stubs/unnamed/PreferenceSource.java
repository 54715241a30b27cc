package unnamed;

import android.content.SharedPreferences;

/** The preferences file a cached preference (ExchangeHolder.getPreference) reads and writes. */
public interface PreferenceSource {
    SharedPreferences sharedPreferences();
}
