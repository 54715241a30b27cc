// Stand-in for androidx.core's ResourcesCompat (an AAR) under the name R8 gave its class in the
// older version's (B's) code: a is the thread's TypedValue cache.
package J;

import android.util.TypedValue;

public final class n_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private n_2() {
    }
}
