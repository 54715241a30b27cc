/*
 * Modifier node that, on clear and on each pointer event, traverses nodes under
 * TraversalKeys.LISTENER with a ValueConverter or an event-wrapping ListenerAction.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ListenerNode extends Modifier.Node implements PointerListener {
  public ValueConverter callback;

  @Override
  public final void clear() {
    NodeTraversal.traverse(this, TraversalKeys.LISTENER,
      new ValueConverter((byte) 29));
  }

  @Override
  public final void onEvent(wj4 event) {
    NodeTraversal.traverse(this, TraversalKeys.LISTENER, new ListenerAction(event, (byte) 0));
    // Throws NullPointerException after the traversal if callback is unset.
    callback.getClass();
  }
}
