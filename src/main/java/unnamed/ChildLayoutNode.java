package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;

public final class ChildLayoutNode extends ContinuationImpl {
   public ChildLayoutNode(Continuation continuation, CoroutineContext context) {
      super(continuation, context);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // It keeps no state of its own: the result is handed on to the continuation it was made with.
      return result;
   }
}
