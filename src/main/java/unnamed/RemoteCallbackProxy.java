/*
 * Client-side Binder proxy whose one call sends transaction code 7 with a fresh data parcel and
 * reads back a boolean answer.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallbackProxy extends BinderProxyBase implements RemoteCallbackApi {
    public RemoteCallbackProxy(IBinder iBinder, String descriptor, byte kind) {
        super(iBinder, descriptor, kind);
    }

    public final boolean getBooleanResult() throws RemoteException {
        Parcel reply = transactAndRead(obtainData(), 7);
        int marker = ParcelCodec.MARKER;
        boolean z = true;
        // Any non-zero int means true; the reply is recycled before the result is returned.
        if (reply.readInt() == 0) {
            z = false;
        }
        reply.recycle();
        return z;
    }
}
