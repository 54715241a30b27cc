/*
 * Parcelable record of a saved quiz. The constructor turns the two incoming codes into stored
 * types through c76.a and s76.c, minus one each, and writeToParcel writes all five fields as
 * numbered entries 1 to 5 between an opening and a closing header call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedQuizState extends d5 {
    public final boolean enabled;
    public final String name;
    public final int primaryType;
    public final int secondaryType;
    public final long timestamp;

    public static final Parcelable.Creator<SavedQuizState> CREATOR = new un6((byte) 7);

    public SavedQuizState(int primaryCode, int secondaryCode, long timestamp, String name, boolean enabled) {
        this.enabled = enabled;
        this.name = name;
        this.primaryType = c76.a(primaryCode) - 1;
        this.secondaryType = s76.c(secondaryCode) - 1;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by xp.m0 is handed to xp.n0 after the last field is written, so
        // any new field belongs between the two calls with its own new number.
        int headerPosition = xp.m0(parcel, 20293);
        xp.Z(parcel, 1, this.enabled);
        xp.i0(parcel, 2, this.name);
        xp.e0(parcel, 3, this.primaryType);
        xp.e0(parcel, 4, this.secondaryType);
        xp.g0(parcel, 5, this.timestamp);
        xp.n0(parcel, headerPosition);
    }
}
