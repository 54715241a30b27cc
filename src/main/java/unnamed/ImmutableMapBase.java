/*
 * Read-only Map base whose queries go through get, the entry set or a cast to
 * StandardImmutableMap, while every mutator throws UnsupportedOperationException. The entry set is
 * built lazily and cached, and equals, hashCode and toString all work from it, so two maps with
 * equal entries compare equal and hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public abstract class ImmutableMapBase implements Map, Serializable {
   public static final Map.Entry[] EMPTY_ENTRIES = new Map.Entry[0];
   /**
    * Transient, so after deserialization it is null and gets rebuilt on the next entrySet call.
    */
   public transient ImmutableEntrySet cachedEntrySet;

   public final boolean containsKey(Object key) {
      // Treats a key whose get result is null as absent, so this holds only while the map stores
      // no null values.
      return this.get(key) != null;
   }

   public final boolean containsValue(Object value) {
      // Assumes this is a StandardImmutableMap and searches its value collection.
      return ((StandardImmutableMap)this).valueCollection.contains(value);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof Map ? this.entrySet().equals(((Map)other).entrySet()) : false;
      }
   }

   public final int hashCode() {
      return SetUtils.hashCodeOf(this.entrySet());
   }

   public final boolean isEmpty() {
      return ((StandardImmutableMap)this).size() == 0;
   }

   public final String toString() {
      int size = ((StandardImmutableMap)this).size();
      if (size >= 0) {
         // The capacity is eight chars per entry, capped at 2^30, so a map of size 3 starts with
         // room for 24.
         StringBuilder builder = new StringBuilder((int)Math.min((long)size << 3, 1073741824L));
         builder.append('{');
         Iterator iterator = ((Map)this).entrySet().iterator();
         boolean first = true;

         while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            if (!first) {
               builder.append(", ");
            }

            first = false;
            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
         }

         builder.append('}');
         return builder.toString();
      } else {
         Logger2.fail(HashCombiner.withPrefix(size, "size cannot be negative but was: "));
         return null;
      }
   }

   // Builds the entry set on first use and caches it.
   public final ImmutableEntrySet entrySet() {
      ImmutableEntrySet entries = this.cachedEntrySet;
      if (entries == null) {
         StandardImmutableMap map = (StandardImmutableMap)this;
         // An empty map shares CompactImmutableSet.EMPTY instead of wrapping itself.
         if (map.isEmpty()) {
            entries = CompactImmutableSet.EMPTY;
         } else {
            entries = new EntryImmutableSet(map);
         }
         this.cachedEntrySet = entries;
      }

      return entries;
   }

   public final void clear() {
      throw new UnsupportedOperationException();
   }

   public final Object getOrDefault(Object key, Object defaultValue) {
      Object value = this.get(key);
      Object result = value;
      // A null from get counts as missing, so the default is returned in that case.
      if (value == null) {
         result = defaultValue;
      }

      return result;
   }

   public final Object put(Object key, Object value) {
      throw new UnsupportedOperationException();
   }

   public final void putAll(Map map) {
      throw new UnsupportedOperationException();
   }

   public final Object remove(Object key) {
      throw new UnsupportedOperationException();
   }

   public abstract Object get(Object key);
}
