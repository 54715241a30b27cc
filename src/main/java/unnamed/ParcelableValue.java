/*
 * Parcelable with no fields: writeToParcel writes only an opened and closed header block, and
 * instances are rebuilt by a ParcelCreator of kind 25.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableValue> CREATOR = new ParcelCreator((byte) 25);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ColorUtils.beginHeader(dest, 20293);
        ColorUtils.endHeader(dest, start);
    }
}
