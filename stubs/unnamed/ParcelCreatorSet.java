/*
 * Reads a SourceUserContext from a safe-parcel object, keeping field 1 as its user id and skipping
 * other fields; any kind but 13 throws.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * STAND-IN for the Play services SDK's parcel-record creators R8 merged as ParcelCreatorSet (the
 * kind picks the record): kind 13 reads back a SourceUserContext (field 1 userId).
 */
public final class ParcelCreatorSet implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreatorSet(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 13) {
            throw new IllegalStateException("No record of kind " + kind);
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long userId = 0L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                userId = SafeParcelReader.readLong(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SourceUserContext(userId);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 13) {
            throw new IllegalStateException("No record of kind " + kind);
        }
        return new SourceUserContext[size];
    }
}
