// Stand-in (see BarStyle and README "Stand-ins"): the navigation bar's dark-mode check, the night
// mode of the current configuration.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class NavigationBarDarkCheck implements Function1<Resources, Boolean> {
    public final byte kind;

    public NavigationBarDarkCheck(byte kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
