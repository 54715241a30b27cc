/*
 * Safe-parcelable wrapper around a copy of a SparseArray. The constructor clones the given array
 * or starts with an empty one for null. writeToParcel clones it again and writes the copy as field
 * 1 inside the object header, using the ColorUtils header helpers.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseArrayParcelable extends AbstractSafeParcelable {
   public final SparseArray array;
   public static final Parcelable.Creator<SparseArrayParcelable> CREATOR = new ParcelCreator((byte)1);

   public SparseArrayParcelable(SparseArray source) {
      SparseArray copy;
      if (source != null) {
         // clone copies the key and value arrays, so later changes to the source array do not
         // reach this object, though the values themselves are shared.
         copy = source.clone();
      } else {
         copy = new SparseArray(0);
      }

      this.array = copy;
   }

   // Writes the entry count, then each key followed by its value (0 for a missing value).
   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginHeader returns a position that finishHeader needs later to close the same header, so
      // the two calls must pair up.
      int header = ColorUtils.beginHeader(parcel, 20293);
      SparseArray copy = this.array;
      copy = copy.clone();
      if (copy != null) {
         int fieldHeader = ColorUtils.beginHeader(parcel, 1);
         int size = copy.size();
         parcel.writeInt(size);
         for (int index = 0; index < size; index++) {
            parcel.writeInt(copy.keyAt(index));
            // Every non-null value must be a Parcelable, since the cast fails for any other type.
            Parcelable value = (Parcelable)copy.valueAt(index);
            if (value == null) {
               parcel.writeInt(0);
            } else {
               ColorUtils.writeParcelableField(parcel, value, 0);
            }
         }

         ColorUtils.finishHeader(parcel, fieldHeader);
      }

      ColorUtils.finishHeader(parcel, header);
   }
}
