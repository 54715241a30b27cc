/*
 * Pointer filter that holds a touch callback, a touch target, an active flag and an
 * InteropInputFilter bound to this instance. requireNode returns the callback, or raises an
 * uninitialized-property error naming onTouchEvent when the callback has not been set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TouchInputNode implements PointerFilter {
    public TouchTarget pointerInput;
    public TouchCallback node;
    public boolean isActive;
    public final InteropInputFilter handler = new InteropInputFilter(this);

    public final Function1 requireNode() {
        TouchCallback touchCallback = this.node;
        if (touchCallback != null) {
            return touchCallback;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
        throw null;
    }
}
