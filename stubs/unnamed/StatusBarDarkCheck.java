// Stand-in (see BarStyle and README "Stand-ins"): the status bar's dark-mode check. The status bar
// lies over the app's coloured toolbar, so it is always dark and its icons light.
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class StatusBarDarkCheck implements Function1<Resources, Boolean> {
    public final byte kind;

    public StatusBarDarkCheck(byte kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Resources resources) {
        return Boolean.TRUE;
    }
}
