/*
 * Collection over one of two stores, chosen by the constructor: a new mutable scatter set, or a
 * given scatter map whose keys act as the elements. contains, containsAll, size, isEmpty and
 * iterator read whichever store is held. add, remove, removeAll, retainAll and clear work only on
 * the set and throw for the map. addAll and removeIf throw in both modes. Array conversion goes
 * through shared helpers that are given this collection.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterMap;
import kotlin.jvm.internal.markers.KMutableCollection;
import kotlin.sequences.SequencesKt;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

// mode 0 is backed by a mutable set, mode 1 is a read-only view over a map's keys
public final class SwitchableCollection implements Collection, KMutableCollection {
   /**
    * Holds 0 or 1. It is fixed at construction and checked by every operation.
    */
   public final byte mode;
   /**
    * Typed as Object; each method casts it by mode, so mode and the store's type must stay paired.
    */
   public final Object delegate;

   public SwitchableCollection() {
      this.mode = 0;
      this.delegate = SetFactory.create();
   }

   /**
    * The map is held rather than copied, so later changes to it show through this collection.
    */
   public SwitchableCollection(ScatterMap delegate) {
      this.mode = 1;
      this.delegate = delegate;
   }

   @Override
   public final boolean add(Object element) {
      switch (this.mode) {
         case 0:
            return ((MutableScatterSet) this.delegate).add(element);
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public final boolean addAll(Collection elements) {
      switch (this.mode) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public final void clear() {
      switch (this.mode) {
         case 0:
            ((MutableScatterSet) this.delegate).clear();
            return;
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public final boolean contains(Object element) {
      Object delegate = this.delegate;
      switch (this.mode) {
         case 0:
            return ((MutableScatterSet) delegate).contains(element);
         default:
            // In mode 1 an element is contained when it is a key of the map; values are ignored.
            return ((ScatterMap) delegate).containsKey(element);
      }
   }

   @Override
   public final boolean containsAll(Collection elements) {
      Object delegate = this.delegate;
      switch (this.mode) {
         case 0:
            // Returns false at the first missing element, and true for empty input.
            for (Object element : elements) {
               if (!((MutableScatterSet) delegate).contains(element)) {
                  return false;
               }
            }
            return true;
         default:
            // Empty input returns true before any lookups.
            if (elements.isEmpty()) {
               return true;
            }
            for (Object element : elements) {
               if (!((ScatterMap) delegate).containsKey(element)) {
                  return false;
               }
            }
            return true;
      }
   }

   @Override
   public final boolean isEmpty() {
      Object delegate = this.delegate;
      switch (this.mode) {
         case 0:
            return ((MutableScatterSet) delegate).getSize() == 0;
         default:
            return ((ScatterMap) delegate).isEmpty();
      }
   }

   @Override
   public final Iterator iterator() {
      // Mode 0 wraps the set's own iterator. Mode 1 builds its iterator through a sequence builder
      // over this collection.
      switch (this.mode) {
         case 0:
            // Wraps the set in an owner object, then in an iterator adapter.
            return new IteratorWrapper(new ObjectListOwner((MutableScatterSet) this.delegate));
         default:
            return SequencesKt.iterator(new SetBitsFlowCollector(this, null, (byte) 3));
      }
   }

   @Override
   public final boolean remove(Object element) {
      switch (this.mode) {
         case 0:
            return ((MutableScatterSet) this.delegate).remove(element);
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public final boolean removeAll(Collection elements) {
      switch (this.mode) {
         case 0:
            return ((MutableScatterSet) this.delegate).removeAll(elements);
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public final boolean removeIf(Predicate predicate) {
      switch (this.mode) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public final boolean retainAll(Collection elements) {
      switch (this.mode) {
         case 0:
            return ((MutableScatterSet) this.delegate).retainAll(elements);
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public final int size() {
      Object delegate = this.delegate;
      switch (this.mode) {
         case 0:
            // Size is the set's element count in mode 0 and the map's entry count in mode 1.
            return ((MutableScatterSet) delegate).getSize();
         default:
            return ((ScatterMap) delegate).getSize();
      }
   }

   @Override
   public final Object[] toArray(Object[] array) {
      switch (this.mode) {
         case 0:
            // Both modes use the same helper and pass this collection, so the result follows this
            // collection's iterator.
            return AppHelpers.collectionToTypedArray(this, array);
         default:
            return AppHelpers.collectionToTypedArray(this, array);
      }
   }

   @Override
   public final Object[] toArray() {
      switch (this.mode) {
         case 0:
            return AppHelpers.collectionToArray(this);
         default:
            return AppHelpers.collectionToArray(this);
      }
   }
}
