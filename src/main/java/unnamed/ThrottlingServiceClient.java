/*
 * A GmsClient for a telemetry throttling service. It supplies the binder descriptor and start
 * action used for binding, plus the features and minimum service version it requires. It turns the
 * returned IBinder into a TelemetryServiceProxy and turns client telemetry on.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ThrottlingServiceClient extends GmsClient {
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields a null interface rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns the local object when the service lives in the same process,
        // and reusing that object skips wrapping it in a new proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientThrottlingTelemetryService");
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        // The descriptor passed here must match the one getServiceDescriptor returns.
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientThrottlingTelemetryService", (byte) 0);
    }

    @Override
    public final ApiFeature[] getApiFeatures() {
        return SharedConstants.TELEMETRY_FEATURES;
    }

    @Override
    public final int getMinApkVersion() {
        return 253600000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientThrottlingTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.throttling.service.START";
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    public ThrottlingServiceClient(Context context, Looper looper, int serviceId, ClientSettingsInfo settings, ConnectedCallbacks callbacks, FailedConnectionListener listener) {
        // All connection settings and callbacks pass straight through to GmsClient.
        super(context, looper, serviceId, settings, callbacks, listener);
    }
}
