/*
 * Continuation for a suspending call on a SuspendOwner. On resumption it stores the result, sets
 * the top bit of label, and calls owner.invoke again with null and itself as the continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall
  extends ContinuationImpl
{
  public Function1 savedCallback;
  public Object result;
  public int label;
  public final SuspendOwner owner;
  
  public ResumableCall(SuspendOwner owner, Continuation completion)
  {
    super(completion);
    this.owner = owner;
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    label |= 0x80000000;
    return owner.invoke(null, this);
  }
}
