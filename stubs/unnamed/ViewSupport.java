package unnamed;

import java.util.WeakHashMap;

/** STAND-IN: androidx ViewCompat's static map of view animators, as DispatchTask kind 2 reads it. */
public final class ViewSupport {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewSupport() {
    }
}
