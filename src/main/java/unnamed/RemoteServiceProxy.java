/*
 * Client stub for a binder interface. Both methods write two wrappers, a string and an int into a
 * request parcel, send it with transaction code 2 or 3, and turn the strong binder in the reply
 * into a pd2 through mn3.I.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends bu5 {
    public final pd2 createRemoteObject(mn3 wrapper, String str, int i, mn3 wrapper2) throws RemoteException {
        // The write order here (wrapper, string, int, wrapper) must match the order in which the
        // remote side reads its parcel.
        Parcel parcel = F();
        n76.b(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        n76.b(parcel, wrapper2);
        Parcel reply = D(parcel, 2);
        pd2 result = mn3.I(reply.readStrongBinder());
        // The reply is recycled only after its binder has been read, since reading from a recycled
        // parcel is not allowed.
        reply.recycle();
        return result;
    }

    public final pd2 createRemoteObjectVariant(mn3 wrapper, String str, int i, mn3 wrapper2) throws RemoteException {
        Parcel parcel = F();
        n76.b(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        n76.b(parcel, wrapper2);
        Parcel reply = D(parcel, 3);
        pd2 result = mn3.I(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public RemoteServiceProxy(IBinder binder, String descriptor, byte b) {
        super(binder, descriptor, b);
    }
}
