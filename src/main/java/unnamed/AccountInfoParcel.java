/*
 * Parcelable value carrying a version, an optional account-accessor binder, a ResultInfo and two
 * flags. It is written to a Parcel through ColorUtils as numbered fields. Equality compares only
 * the result and the accessor interface recovered from each binder, so the version and both flags
 * never affect it.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class AccountInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountInfoParcel> CREATOR = new ParcelCreatorGroup((byte) 2);
    public final int version;
    public final IBinder accessorBinder;
    public final ResultInfo result;
    public final boolean saveDefault;
    public final boolean crossClientAuth;

    public AccountInfoParcel(int version, IBinder accessorBinder, ResultInfo result, boolean saveDefault, boolean crossClientAuth) {
        this.version = version;
        this.accessorBinder = accessorBinder;
        this.result = result;
        this.saveDefault = saveDefault;
        this.crossClientAuth = crossClientAuth;
    }

    @Override
    public final boolean equals(Object other) {
        // A null argument is unequal, and the same reference is equal without reading any field.
        if(other != null) {
            if(this != other) {
                if(!(other instanceof AccountInfoParcel)) {
                    return false;
                }
                AccountInfoParcel parcel = (AccountInfoParcel)other;
                // result must be non-null on this side because its equals is called directly, and
                // a mismatch returns before any binder is touched.
                if(!this.result.equals(parcel.result)) {
                    return false;
                }
                AccountAccessor otherAccessor = null;
                IBinder binder = this.accessorBinder;
                AccountAccessor accessor;
                if(binder == null) {
                    accessor = null;
                }
                else {
                    int code = AccountAccessorStub.code;
                    // queryLocalInterface returns the in-process implementation for an in-process
                    // binder. Any other binder is wrapped in a RemoteProxy for the same interface
                    // name, so both sides are compared as AccountAccessor values.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    accessor = localInterface instanceof AccountAccessor ? (AccountAccessor)localInterface
                            : new RemoteProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", (byte) 2);
                }
                IBinder otherBinder = parcel.accessorBinder;
                if(otherBinder != null) {
                    int code = AccountAccessorStub.code;
                    IInterface localInterface = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    otherAccessor = localInterface instanceof AccountAccessor ? (AccountAccessor)localInterface
                            : new RemoteProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", (byte) 2);
                }
                // Two null binders give two null accessors and count as equal, while one null and
                // one present count as unequal.
                return Objects.equals(accessor, otherAccessor);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from beginObject is handed back to finishObject, so every field write must
        // stay between those two calls. The fields use tags 1 to 5 in declaration order.
        int start = ColorUtils.beginObject(parcel, 20293);
        ColorUtils.writeInt(parcel, 1, this.version);
        ColorUtils.writeBinder(parcel, 2, this.accessorBinder);
        ColorUtils.writeParcelable(parcel, 3, this.result, flags);
        ColorUtils.writeBoolean(parcel, 4, this.saveDefault);
        ColorUtils.writeBoolean(parcel, 5, this.crossClientAuth);
        ColorUtils.finishObject(parcel, start);
    }
}
