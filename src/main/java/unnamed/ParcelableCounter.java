/*
 * Parcelable holding three ints and a label, written as a SafeParcelable inside a header that is
 * opened before the field writes and closed after them. CREATOR supplies the reading side.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCounter extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableCounter> CREATOR = new CounterCreator((byte) 8);
    public final int major;
    public final String label;
    public final int minor;
    public final int count;

    public ParcelableCounter(int major, int minor, int count, String label) {
        this.major = major;
        this.label = label;
        this.minor = minor;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ColorUtils.beginHeader(parcel, 20293);

        // Field ids follow the order major, label, minor, count, which differs from the
        // constructor's argument order.
        ColorUtils.writeInt(parcel, 1, this.major);
        ColorUtils.writeString(parcel, 2, this.label);
        ColorUtils.writeInt(parcel, 3, this.minor);

        int count = this.count;

        // A count of zero or less is written as 1, so -3 and 0 both go out as 1 while 5 stays 5.
        // The count field itself is not changed.
        if (count <= 0) {
            count = 1;
        }

        ColorUtils.writeInt(parcel, 4, count);
        ColorUtils.endHeader(parcel, header);
    }
}
