/*
 * Toggleable node state that holds an active flag, a fixed sticky flag and a pointer callback.
 * Pointer events go straight to the callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ToggleableNode extends NodeState implements Toggleable {
    public boolean isActive;
    public final boolean sticky;
    /**
     * Mutable, and onPointerEvent throws NullPointerException if it is null.
     */
    public Function1 interaction;

    public ToggleableNode(boolean z, boolean z2, Function1 clickCallback) {
        isActive = z;
        sticky = z2;
        interaction = clickCallback;
    }

    @Override // unnamed.Toggleable
    public final boolean isActive() {
        return isActive;
    }

    @Override // unnamed.Toggleable
    public final void onPointerEvent(PointerInput pointerInput) {
        interaction.invoke(pointerInput);
    }

    @Override // unnamed.Toggleable
    public final boolean isSticky() {
        return sticky;
    }
}
