package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * STAND-IN for the Facebook SDK's per-activity focus listener (TensorUtils.registerFocusListener,
 * named pc3 in the code): one per activity hash in v, registered at most once (u), holding its
 * activity weakly (t); it keeps the view that last took focus, locally.
 */
public final class pc3 implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public static final Map v = new HashMap();
    public final AtomicBoolean u = new AtomicBoolean(false);
    public final WeakReference t;
    public WeakReference<View> focused;

    public pc3(Activity activity) {
        this.t = new WeakReference(activity);
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        this.focused = newFocus == null ? null : new WeakReference<>(newFocus);
    }
}
