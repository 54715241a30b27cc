// Stand-in for the Facebook SDK's FacebookSdk context (see README "Stand-ins"): the app's context.
package unnamed;

import android.content.Context;

public final class SdkContext {
    public static final SdkContext INSTANCE = new SdkContext();

    private SdkContext() {
    }

    public static Context getApplicationContext() {
        return AppContainer.getShared().getContext();
    }
}
