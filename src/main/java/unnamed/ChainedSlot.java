/*
 * Resumable with an empty context that, when resumed, keeps the result in value and drops its next
 * link.
 */
package unnamed;

public final class ChainedSlot implements Resumable {
   public Object value;
   public Resumable next;
   public Scope scope;

   @Override
   public final ExecutionContext getContext() {
      return EmptyContext.INSTANCE;
   }

   @Override
   public final void resumeWith(Object result) {
      this.next = null;
      this.value = result;
   }
}
