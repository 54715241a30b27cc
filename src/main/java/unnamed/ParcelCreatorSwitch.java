/*
 * Parcel creator whose kind picks the type: kind 0 reads a ParcelValueList, and any other kind
 * builds a ClassLoaderState from the parcel. newArray follows the same split.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreatorSwitch implements Parcelable.ClassLoaderCreator {

    public final byte kind;

    public ParcelCreatorSwitch(byte kind) {
        this.kind = kind;
    }

    /**
     * Reads a count and then that many values using the given loader, falling back to this class's
     * loader when none is passed. A count of zero returns an empty ParcelValueList without using
     * the builder.
     */
    public static ParcelValueList readValueList(Parcel parcel, ClassLoader loader) {
        if (loader == null) {
            loader = ParcelCreatorSwitch.class.getClassLoader();
        }

        int readInt = parcel.readInt();
        if (readInt == 0) {
            return new ParcelValueList();
        }

        PersistentListBuilder builder = ImmutableVector.EMPTY.builder();
        for (int i = 0; i < readInt; i++) {
            builder.add(parcel.readValue(loader));
        }

        return new ParcelValueList(builder.build());
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return readValueList(parcel, null);
            default:
                return new ClassLoaderState(parcel, null);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ParcelValueList[size];
            default:
                return new ClassLoaderState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.kind) {
            case 0:
                return readValueList(parcel, loader);
            default:
                return new ClassLoaderState(parcel, loader);
        }
    }
}
