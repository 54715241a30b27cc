/*
 * Parcelable record of a start time, an index and an end time, written to a Parcel as a
 * safe-parcel object.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

public final class PlaybackRecord extends AbstractSafeParcelable {

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The fields go under ids 1, 2 and 3 between the begin and finish header calls, and those
        // ids are what a reader of the parcel uses to tell them apart; the flags argument i is not
        // used.
        int headerPosition = ColorCodec.beginObjectHeader(parcel, 20293);
        ColorCodec.writeLong(parcel, 1, startTime);
        ColorCodec.writeInt(parcel, 2, index);
        ColorCodec.writeLong(parcel, 3, endTime);
        ColorCodec.finishObjectHeader(parcel, headerPosition);
    }

    public static final Parcelable.Creator<PlaybackRecord> CREATOR = new ParcelCreatorSet((byte) 25);
    public final long endTime;
    public final int index;
    public final long startTime;

    /**
     * The parameter order is index first, then start time and end time, which differs from the
     * order of the fields.
     */
    public PlaybackRecord(int i, long j, long j2) {
        this.startTime = j;
        this.index = i;
        this.endTime = j2;
    }
}
