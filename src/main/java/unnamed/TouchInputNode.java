package unnamed;

import kotlin.jvm.functions.Function1;

public final class TouchInputNode implements PointerFilter {
    public TouchTarget pointerInput;
    public TouchCallback node;
    public boolean isActive;
    public final ConnectionHolder handler = new ConnectionHolder(this);

    /**
     * Returns node when set; otherwise reports an uninitialized onTouchEvent property instead of
     * returning null.
     */
    public final Function1 requireNode() {
        TouchCallback touchCallback = this.node;
        if (touchCallback != null) {
            return touchCallback;
        }
        ComposeUtils.throwUninitializedPropertyAccessException("onTouchEvent");
        throw null;
    }
}
