/*
 * Client for the IClientTelemetryService interface, started with the
 * com.google.android.gms.common.telemetry.service.START action. It passes 270, the settings and
 * the callbacks to k72, and keeps the p35 options for its connection bundle. b turns a binder into
 * an sv5, preferring a local interface found in the same process.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryServiceClient extends k72 {
    public final p35 clientSettings;

    public TelemetryServiceClient(Context context, Looper looper, en0 clientSettings, p35 options, pu5 connectionCallbacks, pu5 onConnectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, onConnectionFailedListener);
        this.clientSettings = options;
    }

    @Override
    public final IInterface b(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // queryLocalInterface returns an object only when the service lives in this process;
        // otherwise the binder is wrapped in a new sv5 proxy.
        if (queryLocalInterface instanceof sv5) {
            return (sv5) queryLocalInterface;
        }
        return new sv5(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", (byte)0);
    }

    @Override
    public final xt1[] f() {
        return ContentHolder.j;
    }

    @Override
    public final Bundle h() {
        p35 options = this.clientSettings;
        options.getClass();
        Bundle bundle = new Bundle();
        String str = options.r;
        // The "api" entry is added only when options.r is set; otherwise the bundle stays empty.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final int i() {
        return 203400000;
    }

    @Override
    public final String m() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String n() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean o() {
        return true;
    }
}
