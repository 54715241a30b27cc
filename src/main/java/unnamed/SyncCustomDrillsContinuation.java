/*
 * Saved state of CloudSyncHelper.syncCustomDrills while it is suspended. The fields hold its
 * locals across suspension points, and label marks the point to resume at.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncCustomDrillsContinuation extends ContinuationImpl {
   public long J$0;
   public kotlinx.serialization.json.JsonObject L$0;
   public Ref.ObjectRef L$1;
   public boolean Z$0;
   public boolean Z$1;
   public int label;
   public Object result;
   public final CloudSyncHelper owner;

   public SyncCustomDrillsContinuation(CloudSyncHelper owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells syncCustomDrills it is being resumed, so it reuses this object.
      this.label |= Integer.MIN_VALUE;
      return this.owner.syncCustomDrills(null, this);
   }
}
