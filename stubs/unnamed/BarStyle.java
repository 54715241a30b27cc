// Stand-in for androidx.activity.SystemBarStyle (androidx.activity is an AAR; see README
// "Stand-ins"), inlined in the app under this name: the colours of one system bar. nightMode 0
// follows darkModeCheck (the bar is drawn with the scrim of the current light or dark mode, and the
// system may add its own contrast scrim); 1 is always light, 2 always dark.
package unnamed;

import android.graphics.Color;

import kotlin.jvm.functions.Function1;

public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final int nightMode;
    /** Given the Resources, tells whether the bar is dark (its icons are then drawn light). */
    public final Function1 darkModeCheck;

    public BarStyle(int lightScrim, int darkScrim, int nightMode, Function1 darkModeCheck) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
        this.darkModeCheck = darkModeCheck;
    }

    public final int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }

    /** Where the system adds its own contrast scrim (nightMode 0), the bar itself stays clear. */
    public final int scrimWithEnforcedContrast(boolean dark) {
        return nightMode == 0 ? Color.TRANSPARENT : scrim(dark);
    }
}
