package unnamed;

import android.content.Context;

/** STAND-IN (see FontResolver): loads font resources with this context. */
public final class PlatformLoader {
    public final Context context;

    public PlatformLoader(Context context) {
        this.context = context;
    }
}
