/*
 * Wraps a bound Custom Tabs service together with the component it came from, and opens sessions
 * on it. bindCustomTabsService binds an explicit intent through the given connection, which keeps
 * the application context. Once a client exists, newSession registers a new callback stub with the
 * service. It returns a session that wraps the service, stub and component, or null when the
 * service declines or the remote call fails.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class CustomTabsClient {
    public final CustomTabsServiceInterface service;
    public final ComponentName componentName;

    public CustomTabsClient(CustomTabsServiceInterface _service, ComponentName componentName) {
        this.service = _service;
        this.componentName = componentName;
    }

    public static boolean bindCustomTabsService(Context context, String packageName, CustomTabsServiceConnection2 connection) {
        // The connection keeps the application context, not the context that was passed in.
        connection.context = context.getApplicationContext();
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // Android rejects implicit service intents, so an empty package name is reported through
        // Logger2 and the method returns false without binding.
        if (!packageName.isEmpty()) {
            intent.setPackage(packageName);
            // BIND_AUTO_CREATE starts the service if it is not running, and BIND_WAIVE_PRIORITY
            // stops the binding from raising the service process's priority.
            return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
        }
        Logger2.illegalArgument("Service Intents must be explicit");
        return false;
    }

    public final CustomTabsSession newSession() {
        CustomTabsServiceInterface customTabsServiceInterface = this.service;
        CustomTabsCallbackStub customTabsCallbackStub = new CustomTabsCallbackStub();
        // Attaching the stub to itself under the descriptor lets a same-process Binder lookup get
        // the stub directly instead of a proxy.
        customTabsCallbackStub.attachInterface(customTabsCallbackStub, CustomTabsCallbackContract.DESCRIPTOR);
        new Handler(Looper.getMainLooper());
        try {
            // A false result from the service or a RemoteException both mean no session, and
            // either one yields null.
            if (!((CustomTabsServiceProxy) customTabsServiceInterface).newSession(customTabsCallbackStub)) {
                return null;
            }
        } catch (RemoteException unused) {
            return null;
        }
        return new CustomTabsSession(customTabsServiceInterface, customTabsCallbackStub, this.componentName);
    }
}
