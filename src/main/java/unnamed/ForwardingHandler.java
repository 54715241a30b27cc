/*
 * A Modifier node that passes every forwarded event to handler, which must be assigned before
 * forwardEvent runs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

public final class ForwardingHandler extends Modifier.Node implements EventSink {

    public Function1 handler;

    @Override
    public final void forwardEvent(final LayoutNodeCoordinator e) {
        handler.invoke(e);
    }
}
