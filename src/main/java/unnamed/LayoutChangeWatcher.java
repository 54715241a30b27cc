package unnamed;

import androidx.core.graphics.Insets;
import android.view.View;
import android.view.ViewTreeObserver;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class LayoutChangeWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Channel widthRef;
    public final Channel heightRef;
    public final ObjectRef insetsRef;
    public final IntCounter owner;

    public LayoutChangeWatcher(View view, Channel widthRef, Channel heightRef, ObjectRef insetsRef, IntCounter owner) {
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
        Channel widthRef = this.widthRef;
        if (width != widthRef.value || view.getHeight() != this.heightRef.value || !insets.equals(this.insetsRef.element)) {
            widthRef.value = view.getWidth();
            this.heightRef.value = view.getHeight();
            this.insetsRef.element = insets;
            IntCounter owner = this.owner;
            owner.set(owner.get() + 1);
        }

    }
}
