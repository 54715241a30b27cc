/*
 * Parcelable holding one user id, compared and hashed by that id alone and written to a Parcel as
 * field 1.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

public final class SourceUserContext extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SourceUserContext> CREATOR = new ParcelCreatorSet((byte) 13);
    public final long userId;

    public SourceUserContext(long userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return !(other instanceof SourceUserContext) ? false : this.userId == ((SourceUserContext)other).userId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        long userId = this.userId;
        // The capacity of 19 covers the 18 characters of the prefix plus the closing parenthesis,
        // and the digit count comes from the id's own string length, including any minus sign.
        StringBuilder builder = new StringBuilder(String.valueOf(userId).length() + 19);
        builder.append("SourceUserContext(");
        builder.append(userId);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start value from beginObject must be passed to finishObject after the single field
        // write.
        int start = ColorUtils.beginObject(parcel, 20293);
        ColorUtils.writeLong(parcel, 1, this.userId);
        ColorUtils.finishObject(parcel, start);
    }
}
