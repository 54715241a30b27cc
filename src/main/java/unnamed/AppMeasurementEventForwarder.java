/*
 * Hands each incoming event to the stored callback, passing the two strings, the bundle and the
 * long on unchanged. If the callback throws a RemoteException, the exception is logged through the
 * service's logger instead of escaping to the caller.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementEventForwarder implements pk6 {
    public final z96 callback;
    public final AppMeasurementDynamiteService service;

    public AppMeasurementEventForwarder(AppMeasurementDynamiteService appMeasurementDynamiteService, z96 callback) {
        this.service = appMeasurementDynamiteService;
        this.callback = callback;
    }

    @Override // unnamed.pk6
    public final void a(String str, String str2, Bundle bundle, long j) {
        try {
            // Keeps the RemoteException catch legal for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            this.callback.g(str, str2, bundle, j);
        } catch (RemoteException e) {
            wi6 host = this.service.d;
            // The service's host can be unset, and then the exception is dropped without being
            // logged.
            if (host != null) {
                tg6 logger = host.w;
                wi6.m(logger);
                logger.z.b(e, "Event listener threw exception");
            }
        }
    }
}
