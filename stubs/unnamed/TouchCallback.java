package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for the onTouchEvent lambda of Compose UI's pointerInteropFilter as TouchInputNode
 * holds it: a MotionEvent in, whether it was consumed (Boolean) out.
 */
public interface TouchCallback extends Function1 {
}
