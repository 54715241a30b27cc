package shared.base.activities;

import android.preference.PreferenceActivity;

/** The base of the older version's (A's) settings screen: the platform's preference activity. */
public class BaseActivity extends PreferenceActivity {
}
