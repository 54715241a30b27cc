/*
 * Configures a generic service client for the measurement service. It supplies the interface
 * descriptor, the start action and the minimum service version that the base class needs, and
 * turns the bound IBinder into a callable interface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends GmsServiceClient {
    @Override
    public final String serviceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String startServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // A binder in the same process returns its own implementation, which is used directly;
        // otherwise a proxy carries calls across the binder. This string must match
        // serviceDescriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (queryLocalInterface instanceof MeasurementService) {
            return (MeasurementService) queryLocalInterface;
        }
        return new MeasurementServiceProxy(iBinder);
    }

    @Override
    public final int minApkVersion() {
        return 12451000;
    }

    /**
     * Every argument goes straight to the base class.
     */
    public MeasurementServiceClient(Context context, Looper looper, ClientSupervisor supervisor, ApiAvailability availability, int serviceId, ConnectionCallbackHandler connectionCallbacks, ConnectionFailureHandler connectionFailureHandler, String packageName) {
        super(context, looper, supervisor, availability, serviceId, connectionCallbacks, connectionFailureHandler, packageName);
    }
}
