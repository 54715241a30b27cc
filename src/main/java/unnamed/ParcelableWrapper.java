/*
 * Parcelable that holds a version code, a payload and an extra, and writes them as one safe-parcel
 * object with fields numbered 1, 2 and 3.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableWrapper extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableWrapper> CREATOR = new ParcelableWrapperCreator((byte) 12);

    public final int versionCode;

    public final ParcelPayload payload;

    public final ParcelExtra extra;

    public ParcelableWrapper(int versionCode, ParcelPayload payload, ParcelExtra extra) {
        this.versionCode = versionCode;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header position returned here is handed to finishObjectHeader, which must run after
        // all three fields are written.
        int header = ColorUtils.beginObjectHeader(dest, 20293);
        ColorUtils.writeInt(dest, 1, this.versionCode);
        ColorUtils.writeParcelable(dest, 2, this.payload, flags);
        ColorUtils.writeParcelable(dest, 3, this.extra, flags);
        ColorUtils.finishObjectHeader(dest, header);
    }
}
