/*
 * Passes every pointer event it receives to the callback function, so callback must be set before
 * the first event arrives.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.Modifier;

public final class EventForwarder2 extends Modifier.Node implements TouchEventListener {
   public Function1 callback;

   @Override
   public final void onPointerEvent(PointerEvent event) {
      this.callback.invoke(event);
   }
}
