package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * STAND-IN for the Play services SDK's parcel-record creators R8 merged as DimensionCreator (the
 * kind picks the record): kind 0 reads back a GenericDimension (field 1 width, 2 height).
 */
public final class DimensionCreator implements Parcelable.Creator {
    public final byte kind;

    public DimensionCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 0) {
            throw new IllegalStateException("No record of kind " + kind);
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int width = 0;
        int height = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: width = SafeParcelReader.readInt(parcel, header); break;
                case 2: height = SafeParcelReader.readInt(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GenericDimension(width, height);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 0) {
            throw new IllegalStateException("No record of kind " + kind);
        }
        return new GenericDimension[size];
    }
}
