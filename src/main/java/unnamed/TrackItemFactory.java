/*
 * createItem builds another TrackItemFactory that shares this handler but takes the given context,
 * state and options; getHandler returns that handler.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class TrackItemFactory extends BaseTrackItemFactory {
  @Override
  public final TrackItem createItem(
    CoroutineContext context,
    int state,
    ItemOptions options) {

    return new TrackItemFactory(this.handler, context, state, options);
  }

  @Override
  public final Handler2 getHandler() {
    return this.handler;
  }

  public TrackItemFactory(Handler2 handler, CoroutineContext context, int state, ItemOptions options) {
    super(handler, context, state, options);
  }
}
