package unnamed;

import android.content.Context;

/**
 * STAND-IN: the Facebook SDK's FacebookSdk as SyncTask reads it: the application context it was
 * initialized with. The app never initializes the SDK, so asking for it fails as the SDK does.
 */
public final class DeviceLocale {
    private static volatile Context applicationContext;

    private DeviceLocale() {
    }

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context current() {
        Context context = applicationContext;
        if (context == null) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return context;
    }

    public static Context getContext() {
        return current();
    }

    /** The SDK's executor: its background tasks run on a thread of their own. */
    public static java.util.concurrent.Executor getExecutor() {
        return EXECUTOR;
    }

    private static final java.util.concurrent.Executor EXECUTOR = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** FacebookSdk.getApplicationContext (AppUiUtils.saveCloudCredentials). */
    public static Context getAppContext() {
        return current();
    }

    /** FacebookSdk.getApplicationId (the app events' "_nativeAppID"). */
    public static String appId() {
        return com.facebook.FacebookSdk.getApplicationId();
    }

    /** The SDK's lock, taken after the cloud-bridge credentials are stored. */
    public static final Object lock = new Object();
}
