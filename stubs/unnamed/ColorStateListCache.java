// Stand-in for androidx.core's ResourcesCompat colour state list cache (an AAR; see README
// "Stand-ins"): per (Resources, Theme) key a SparseArray of ColorStateListCacheEntry by resource
// id, under lock, and a per-thread scratch TypedValue.
package unnamed;

import android.util.TypedValue;

import java.util.WeakHashMap;

public final class ColorStateListCache {
    public static final Object lock = new Object();
    public static final WeakHashMap entries = new WeakHashMap(0);
    public static final ThreadLocal tempValue = new ThreadLocal();

    private ColorStateListCache() {
    }
}
