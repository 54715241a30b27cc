/*
 * A parcelable width/height pair ordered by width, then height. equals and hashCode agree with
 * that ordering, and writeToParcel writes width as field 1 and height as field 2.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

public final class GenericDimension extends AbstractSafeParcelable implements Comparable {

    public static final Parcelable.Creator<GenericDimension> CREATOR = new DimensionCreator((byte) 0);

    public final int width;
    public final int height;

    public GenericDimension(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final int compareTo(final Object o) {
        // A non-GenericDimension argument fails this cast with ClassCastException. The paired >=
        // and <= tests are equality checks. For example, (3, 4) against (3, 5) has equal widths,
        // then 4 < 5, so the result is -1.
        final GenericDimension other = (GenericDimension) o;
        if (other.width >= this.width && other.width <= this.width) {
            if (other.height >= this.height && other.height <= this.height) {
                return 0;
            }
            if (this.height < other.height) {
                return -1;
            }
            return 1;
        }
        else {
            if (this.width < other.width) {
                return -1;
            }
            return 1;
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (other instanceof GenericDimension) {
            final GenericDimension genericDimension = (GenericDimension)other;
            if (genericDimension.width >= this.width && genericDimension.width <= this.width && genericDimension.height >= this.height) {
                if (genericDimension.height <= this.height) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For (3, 4) this gives 3 * 31 + 4 = 97, and equal pairs always give equal hashes.
        return this.width * 31 + this.height;
    }

    @Override
    public final String toString() {
        final int width = this.width;
        final int height = this.height;
        // The capacity is the digits of both numbers, plus 19 for "GenericDimension(" and ", ",
        // plus 1 for the closing parenthesis.
        final StringBuilder sb = new StringBuilder(String.valueOf(width).length() + 19 + String.valueOf(height).length() + 1);
        sb.append("GenericDimension(");
        sb.append(width);
        sb.append(", ");
        sb.append(height);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // beginHeader returns the header position, which endHeader needs to close the block after
        // both fields are written.
        final int start = CommonUtils.beginHeader(parcel, 20293);
        CommonUtils.writeInt(parcel, 1, this.width);
        CommonUtils.writeInt(parcel, 2, this.height);
        CommonUtils.endHeader(parcel, start);
    }
}
