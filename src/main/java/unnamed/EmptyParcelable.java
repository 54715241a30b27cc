/*
 * Parcelable that carries no fields: it writes a header and closes it at once, and its CREATOR is
 * a ParcelCreator of kind 26.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends AbstractSafeParcelable {

    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new ParcelCreator((byte) 26);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null parcel fails before any header is written.
        if (dest == null) {
            throw new NullPointerException();
        }
        int startPos = ColorUtils.beginHeader(dest, 20293);
        ColorUtils.finishHeader(dest, startPos);
    }
}
