/*
 * One Function1 whose behavior depends on variant, with index as its only data. Variants 0 and any
 * unlisted value test an Integer argument for equality with index, 1 throws an index error, 2
 * returns the index, 3 looks it up through IndexLookup, and 4 schedules prefetches.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedMatcher implements Function1 {
   public final byte variant;
   public final int index;

   /**
    * This constructor always selects variant 4.
    */
   public IndexedMatcher(PrefetchStrategy strategy, int index) {
      this.variant = 4;
      this.index = index;
   }

   @Override
   public final Object invoke(Object argument) {
      int index = this.index;
      switch (this.variant) {
      case 0:
         return ((Integer) argument).intValue() == index;
      case 1:
         throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + ".");
      case 2:
         return index;
      case 3:
         return ((IndexLookup) argument).at(index);
      case 4: {
         PrefetchScope scope = (PrefetchScope) argument;
         SnapshotScope snapshot = SnapshotHelpers.current();
         Function1 observer = snapshot != null ? snapshot.readObserver() : null;
         SnapshotHelpers.restoreNonObservable(snapshot, SnapshotHelpers.enterNonObservable(snapshot), observer);
         // -1 means no count was configured; two items are prefetched then
         int count = scope.itemCount;
         if (count == -1) {
            count = 2;
         }

         // Schedules count consecutive indices starting at index; with index 10 and no configured
         // count, those are 10 and 11.
         for (int offset = 0; offset < count; ++offset) {
            scope.schedule(index + offset);
         }

         return Unit.INSTANCE;
      }
      default:
         return ((Integer) argument).intValue() == index;
      }
   }

   public IndexedMatcher(int index, byte variant) {
      this.variant = variant;
      this.index = index;
   }
}
