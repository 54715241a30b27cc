/*
 * Pairs a provider key with a change callback and a dispose callback. A registry set shared by the
 * whole class, which keeps its entries in insertion order, and a sentinel object are each created
 * once when the class loads.
 */
package unnamed;

import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProviderEntry {
   /**
    * A fresh Object that is equal only to itself.
    */
   public static final Object sentinel;
   public final ProviderKey owner;
   public final Function1 onChange;
   public final Function0 onDispose;
   public static final LinkedHashSet registry;

   public ProviderEntry(ProviderKey owner, Function1 onChange, Function0 onDispose) {
      this.owner = owner;
      this.onChange = onChange;
      this.onDispose = onDispose;
   }

   static {
      registry = new LinkedHashSet<>();
      sentinel = new Object();
   }
}
