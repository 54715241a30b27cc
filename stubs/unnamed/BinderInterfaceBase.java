package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * STAND-IN for the Play services SDK's binder proxy base (BaseProxy) as BinderBridge extends it:
 * the remote binder, the interface descriptor its calls are written under, and the kind R8 merged
 * into it. The first commit makes no call through it.
 */
public abstract class BinderInterfaceBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final byte kind;

    public BinderInterfaceBase(IBinder remote, String descriptor, byte kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
