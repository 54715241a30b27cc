/*
 * Service connection that turns a bound Custom Tabs service binder into a CustomTabsClient, warms
 * the service up and stores the client in the shared CustomTabsState, creating one session there
 * if none exists yet. The context field must be set before the connection fires; otherwise only an
 * error is logged and no client is built.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.concurrent.locks.ReentrantLock;

public abstract class CustomTabsServiceConnection2 implements ServiceConnection {
    public Context context;

    public void onSessionConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        // getClass() throws NullPointerException on a null componentName before any shared state
        // changes.
        componentName.getClass();
        // A RemoteException from warmup is swallowed, so a failed warm-up still publishes the
        // client.
        try {
            ((CustomTabsServiceProxy) customTabsClient.service).warmup();
        } catch (RemoteException unused) {
        }
        CustomTabsState.client = customTabsClient;
        ReentrantLock reentrantLock = CustomTabsState.lock;
        // Holding the lock makes the null check and newSession one step, so concurrent connections
        // create at most one shared session.
        reentrantLock.lock();
        if (CustomTabsState.session == null) {
            CustomTabsClient customTabsClient2 = CustomTabsState.client;
            if (customTabsClient2 != null) {
                CustomTabsState.session = customTabsClient2.newSession();
            }
        }
        reentrantLock.unlock();
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (this.context != null) {
            int transactionCode = CustomTabsServiceStub.TRANSACTION_CODE;
            CustomTabsServiceInterface service;
            if (iBinder == null) {
                service = null;
            } else {
                // Use the local interface only if it is already a proxy, else wrap the binder in a proxy
                IInterface localInterface = iBinder.queryLocalInterface(CustomTabsServiceInterface.DESCRIPTOR);
                if (localInterface != null && localInterface instanceof CustomTabsServiceProxy) {
                    service = (CustomTabsServiceInterface) localInterface;
                } else {
                    CustomTabsServiceProxy proxy = new CustomTabsServiceProxy();
                    proxy.remote = iBinder;
                    service = proxy;
                }
            }
            onSessionConnected(componentName, new CustomTabsClient(service, componentName));
            return;
        }
        Logger2.error("Custom Tabs Service connected before an applicationcontext has been provided.");
    }
}
