/*
 * Index and range checks that format their messages through Messages.format, plus two lookups: the
 * google_app_id string resource and a value held in parallel arrays.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public abstract class ArgChecks {

    /**
     * Uses PackageHelper.defaultPackageName when str is null or empty, and returns null when
     * getIdentifier gives 0 or getString throws NotFoundException.
     */
    public static String getGoogleAppId(Context context, String str) {
        CommonUtilsKt.checkNotNull(context);
        Resources resources = context.getResources();
        if (TextUtils.isEmpty(str)) {
            str = PackageHelper.defaultPackageName(context);
        }
        int identifier = resources.getIdentifier("google_app_id", "string", str);
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * The valid range is 0 <= i < size, so checkIndex(5, 5) throws "index (5) must be less than
     * size (5)". A negative size with an out-of-range nonnegative index only logs a warning and
     * returns.
     */
    public static void checkIndex(int i, int size) {
        String format;
        if (i < 0 || i >= size) {
            if (i < 0) {
                format = Messages.format("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (size >= 0) {
                format = Messages.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(size));
            } else {
                Logger2.warn(HashCombiner.concat(size, "negative size: "));
                return;
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    /**
     * Allows i == size, and an out-of-range index is logged through Logger2.error rather than
     * thrown.
     */
    public static void checkPositionIndex(int i, int size) {
        if (i < 0 || i > size) {
            Logger2.error(badPositionMessage(i, size, "index"));
        }
    }

    /**
     * The first match wins and a null key matches a null entry. Entries past the shorter array are
     * ignored, and no match gives null.
     */
    public static String findMappedValue(String key, String[] keys, String[] values) {
        int count = Math.min(keys.length, values.length);

        for (int i = 0; i < count; i++) {
            String candidate = keys[i];
            if (key != null ? key.equals(candidate) : candidate == null) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * Requires 0 <= i <= end <= size. The message names a bad start first, then a bad end, then
     * the order, so (3, 2, 5) reports that end index 2 is less than start index 3.
     */
    public static void checkRangeBounds(int i, int end, int size) {
        if (i < 0 || end < i || end > size) {
            throw new IndexOutOfBoundsException(i < 0 || i > size ? badPositionMessage(i, size, "start index") : (end < 0 || end > size) ? badPositionMessage(end, size, "end index") : Messages.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(i)));
        }
    }

    /**
     * When the size is negative, it logs a warning and returns null instead of a message.
     */
    public static String badPositionMessage(int i, int i2, String str) {
        if (i < 0) {
            return Messages.format("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 >= 0) {
            return Messages.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        Logger2.warn(HashCombiner.concat(i2, "negative size: "));
        return null;
    }
}
