package unnamed;

import java.util.LinkedHashSet;

public final class ProviderEntry {
   public static final Object sentinel;
   public final ProviderKey owner;
   public final Callback2 onChange;
   public final Action onDispose;
   public static final LinkedHashSet registry;

   public ProviderEntry(ProviderKey owner, Callback2 onChange, Action onDispose) {
      this.owner = owner;
      this.onChange = onChange;
      this.onDispose = onDispose;
   }

   static {
      registry = new LinkedHashSet<>();
      sentinel = new Object();
   }
}
