/*
 * Holds the locals of MotionSupport.runMotion across suspension points as a Kotlin coroutine
 * continuation. Each resumption stores the result, sets the top bit of flags and calls runMotion
 * again with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState4 extends ContinuationImpl {
   /**
    * These fields hold the values that runMotion needs when it is called again with this
    * continuation.
    */
   public Object result;
   public int flags;
   public ProgressCollector collector;
   public AnimationTarget state;
   public float offsetX;
   public float offsetY;

   // Marks the call as resumed and re-enters the suspended motion function.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return MotionSupport.runMotion(null, 0.0F, 0.0F, null, null, null, this);
   }

   public ContinuationState4(Continuation continuation) {
      super(continuation);
   }
}
