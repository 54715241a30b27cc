/*
 * Continuation that stores the resumed result, flags state and re-enters owner.f with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayoutSuspendContinuation extends ContinuationImpl {

  public Object result;

  public int state;

  public final vw2 owner;

  public LayoutSuspendContinuation(vw2 owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit; the lower bits stay as owner.f left them.
    state |= Integer.MIN_VALUE;
    return owner.f(0, this);
  }
}
