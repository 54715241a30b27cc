/*
 * Immutable parcelable state written in safe-parcel form: a header, six fields under numeric ids 1
 * to 6, and a closing call. A fixed creator rebuilds instances from a parcel.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends AbstractSafeParcelable {
    public ParcelableState(final RegionData regionData, final boolean firstEnabled, final boolean secondEnabled, final int[] firstIds, final int count, final int[] secondIds) {
        this.regionData = regionData;
        this.firstEnabled = firstEnabled;
        this.secondEnabled = secondEnabled;
        this.firstIds = firstIds;
        this.count = count;
        this.secondIds = secondIds;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // beginHeader returns a position that finishHeader needs, so every field write must sit
        // between these two calls.
        final int m0 = ColorUtils.beginHeader(parcel, 20293);
        // The ids tie each value to its slot; the creator must read the same ids, so renumbering a
        // field breaks parcels written by the other form.
        ColorUtils.writeParcelable(parcel, 1, this.regionData, n);
        ColorUtils.writeBoolean(parcel, 2, this.firstEnabled);
        ColorUtils.writeBoolean(parcel, 3, this.secondEnabled);
        ColorUtils.writeIntArray(parcel, 4, this.firstIds);
        ColorUtils.writeInt(parcel, 5, this.count);
        ColorUtils.writeIntArray(parcel, 6, this.secondIds);
        ColorUtils.finishHeader(parcel, m0);
    }

    /**
     * Shared creator, built with kind 21, that rebuilds ParcelableState instances from a parcel.
     */
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelCreator((byte)21);

    public final RegionData regionData;
    public final boolean firstEnabled;
    public final boolean secondEnabled;
    public final int[] firstIds;
    public final int count;
    public final int[] secondIds;

}
