/*
 * Returns a volatile cached value as is, so any thread reads the latest stored value.
 */
package unnamed;

public final class SupplierHolder implements ValueSource {
   public volatile StoredValue cachedValue;

   @Override
   public final HeldValue getValue() {
      return this.cachedValue;
   }
}
