/*
 * Continuation frame for a suspending call made by ResultOwner.process. Resuming it stores the
 * result, sets the top bit of stateFlags and calls process again with this frame.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
  public Mutex callback;
  public Object result;
  public int stateFlags;
  public final ResultOwner owner;

  public ResultContinuation2(
      ResultOwner owner, Continuation frame) {
    super(frame);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // OR keeps the lower bits of stateFlags and sets only bit 31.
    this.stateFlags |= Integer.MIN_VALUE;
    return owner.process(this);
  }
}
