/*
 * Holds the suspension state for ICloudSyncProvider.uploadData: the resumed result, the label and
 * a saved SyncData. It resumes by calling uploadData again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadDataContinuation extends ContinuationImpl {
   public SyncData L$0;
   public Object result;
   public int label;
   public final ICloudSyncProvider owner;

   public UploadDataContinuation(ICloudSyncProvider owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.uploadData(null, this);
   }
}
