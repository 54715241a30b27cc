package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * STAND-IN for the Play services SDK's parcel-record creators R8 merged as ParcelCreator (the kind
 * picks the record): they read back what the records' writeToParcel wrote. Kind 25:
 * ParcelableValue, 26: EmptyParcelable (both an empty header). Kind 1 (SparseArrayParcelable) is
 * not read back: its values are written without their type and no file names the record type
 * whose creator would read them, so asking for it fails like any unknown kind.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 25:
                skipFields(parcel);
                return new ParcelableValue();
            case 26:
                skipFields(parcel);
                return new EmptyParcelable();
            default:
                throw new IllegalStateException("No record of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 25:
                return new ParcelableValue[size];
            case 26:
                return new EmptyParcelable[size];
            default:
                throw new IllegalStateException("No record of kind " + kind);
        }
    }

    /** Reads an object header and passes over any field in it. */
    private static void skipFields(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
