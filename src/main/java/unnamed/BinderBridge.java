/*
 * Concrete subclass that passes its binder, descriptor and byte to the base.
 */
package unnamed;

import android.os.IBinder;

public final class BinderBridge extends BinderInterfaceBase {
    public BinderBridge(IBinder iBinder, String descriptor, byte b) {
        super(iBinder, descriptor, b);
    }
}
