package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState3 extends ContinuationImpl {
   public SavedValue L$0;
   public Object result;
   public int label;
   public final TaskDispatcher owner;

   public ContinuationState3(TaskDispatcher owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Stores the result and sets the top bit of label before re-entering the owner with this
      // state.
      this.label |= Integer.MIN_VALUE;
      return this.owner.resolveUploadResult(null, this);
   }
}
