/*
 * Holds a versioned set of configuration entries plus optional qualifier strings, and writes them
 * into a Parcel as a safe-parcelable object. The constructor indexes the entries by key in a
 * sorted map and sorts the qualifiers. equals and toString work from that map and the sorted
 * array, not from the entries array as given. Instances order by version alone.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.TreeMap;

public final class Configuration2 extends AbstractSafeParcelable implements Comparable {
    public static final Parcelable.Creator<Configuration2> CREATOR = new ConfigurationCreator((byte) 23);
    public final int version;
    public final ConfigurationEntry[] entries;
    /**
     * Sorted by key. With duplicate keys the later entry wins here, while the entries array keeps
     * both.
     */
    public final TreeMap entriesByKey;
    public final String[] qualifiers;

    public Configuration2(int version, ConfigurationEntry[] entries, String[] qualifiers) {
        this.version = version;
        this.entries = entries;
        this.entriesByKey = new TreeMap<>();
        // A null entries array, or an entry with a null key, fails here, because TreeMap with
        // natural ordering rejects null keys.
        for (ConfigurationEntry obj : entries) {
            this.entriesByKey.put(obj.key, obj);
        }

        this.qualifiers = qualifiers;
        if (qualifiers != null) {
            // Sorts the caller's array in place, so two inputs holding the same qualifiers in
            // different orders compare equal.
            Arrays.sort(qualifiers);
        }
    }

    @Override
    public final int compareTo(Object object0) {
        return this.version - ((Configuration2) object0).version;
    }

    @Override
    public final boolean equals(Object object0) {
        if (object0 instanceof Configuration2) {
            Configuration2 that = (Configuration2) object0;
            return this.version == that.version
                    && ObjectUtils.equal(this.entriesByKey, that.entriesByKey)
                    && Arrays.equals(this.qualifiers, that.qualifiers);
        }

        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Every item gets a trailing separator: version 3, one entry E and qualifiers {a} give
        // Configuration(3, (E, ), (a, )), and null qualifiers print as (null).
        sb.append("Configuration(").append(this.version).append(", (");
        for (Object obj : this.entriesByKey.values()) {
            sb.append(obj);
            sb.append(", ");
        }

        sb.append("), (");
        if (this.qualifiers != null) {
            for (int i = 0; i < this.qualifiers.length; ++i) {
                sb.append(this.qualifiers[i]);
                sb.append(", ");
            }
        } else {
            sb.append("null");
        }

        sb.append("))");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int objectHeaderPos = ColorUtils.beginHeader(parcel, 20293);

        ColorUtils.writeInt(parcel, 2, this.version);
        ColorUtils.writeArray(parcel, 3, this.entries, flags);
        if (this.qualifiers != null) {
            // The qualifiers field is written only when the array is present, so a null array
            // leaves the field out entirely rather than writing it empty.
            int qualifiersHeaderPos = ColorUtils.beginHeader(parcel, 4);

            parcel.writeStringArray(this.qualifiers);
            ColorUtils.finishHeader(parcel, qualifiersHeaderPos);
        }

        ColorUtils.finishHeader(parcel, objectHeaderPos);
    }
}
