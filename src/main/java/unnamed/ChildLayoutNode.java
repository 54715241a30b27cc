package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;

public final class ChildLayoutNode extends ContinuationImpl {
   public ChildLayoutNode(Continuation continuation, CoroutineContext context) {
      super(continuation, context);
   }
}
