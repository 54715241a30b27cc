package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * STAND-IN for the Play services SDK's parcel-record creators R8 merged as CounterCreator (the
 * kind picks the record): kind 8 reads back a ParcelableCounter (field 1 major, 2 label, 3 minor,
 * 4 count).
 */
public final class CounterCreator implements Parcelable.Creator {
    public final byte kind;

    public CounterCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Any kind but 8 throws in this stub, both here and in newArray, unlike the Play services
        // SDK's creators, which each read back their own record.
        if (kind != 8) {
            throw new IllegalStateException("No record of kind " + kind);
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int major = 0;
        String label = null;
        int minor = 0;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: major = SafeParcelReader.readInt(parcel, header); break;
                case 2: label = SafeParcelReader.createString(parcel, header); break;
                case 3: minor = SafeParcelReader.readInt(parcel, header); break;
                case 4: count = SafeParcelReader.readInt(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableCounter(major, minor, count, label);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 8) {
            throw new IllegalStateException("No record of kind " + kind);
        }
        return new ParcelableCounter[size];
    }
}
