/*
 * Global-layout listener that detects when a view's size or window insets change. It compares the
 * current width, height and insets against the last values held in Ref cells supplied by its
 * creator. On any difference it writes the new values back into those cells and increments the
 * owner's IntCounter. The creator shares the cells, so it sees each update.
 */
package unnamed;

import androidx.core.graphics.Insets;
import android.view.View;
import android.view.ViewTreeObserver;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Ref;

public final class LayoutChangeWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Ref.IntRef widthRef;
    public final Ref.IntRef heightRef;
    public final ObjectRef insetsRef;
    public final IntCounter owner;

    public LayoutChangeWatcher(View view, Ref.IntRef widthRef, Ref.IntRef heightRef, ObjectRef insetsRef, IntCounter owner) {
        this.view = view;
        this.widthRef = widthRef;
        this.heightRef = heightRef;
        this.insetsRef = insetsRef;
        this.owner = owner;
    }

    // Bumps the owner's counter whenever the view's size or insets change.
    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        Insets insets = WindowMetricsUtil.getWindowInsets(view);
        int width = view.getWidth();
        Ref.IntRef widthRef = this.widthRef;
        // The checks short-circuit in order: width, then height, then insets by equals. A null
        // stored insets never equals the current insets, so the first layout counts as a change.
        if (width != widthRef.element || view.getHeight() != this.heightRef.element || !insets.equals(this.insetsRef.element)) {
            widthRef.element = view.getWidth();
            this.heightRef.element = view.getHeight();
            this.insetsRef.element = insets;
            IntCounter owner = this.owner;
            // Each detected change raises the counter by exactly one, however many of the three
            // values differ.
            owner.set(owner.get() + 1);
        }

    }
}
