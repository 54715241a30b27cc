/*
 * Resolves a configuration value in priority order: an explicit argument first, then the default
 * when no FlagStore instance exists. Otherwise it uses a fresh supplier read off the main thread,
 * or the cached value on the main thread. Each off-main-thread call also refills cachedValue for
 * every flag in FlagRegistry, and the main-thread path later reads those values. cachedValue is
 * volatile so those writes are visible across threads.
 */
package unnamed;

import java.util.List;

public final class ConfigFlag {

  public final String flagName;
  public final Object defaultValue;
  /**
   * Stays null until a worker-thread resolve fills it, and is set back to null when the supplier
   * is absent or throws IllegalStateException.
   */
  public volatile Object cachedValue = null;
  public final CharFilter fallbackSupplier;

  public ConfigFlag(String flagName,
      Object defaultValue,
      CharFilter fallbackSupplier) {
    this.flagName = flagName;
    this.defaultValue = defaultValue;
    this.fallbackSupplier = fallbackSupplier;
  }

  public final Object resolve(Object p1) {
    if (p1 != null) return p1;
    if (FlagStore.instance == null) return this.defaultValue;
    if (!MiscUtils.isMainThread()) {
      // Off the main thread: refresh every registered flag's cache, then read this one directly
      try {
        for (ConfigFlag common : (List<ConfigFlag>) FlagRegistry.flags) {
          if (MiscUtils.isMainThread()) {
            throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
          }
          Object fetchedValue = null;
          try {
            final CharFilter supplier = common.fallbackSupplier;
            if (supplier != null) {
              fetchedValue = supplier.get();
            }
          }
          catch (final IllegalStateException e) {
            fetchedValue = null;
          }
          common.cachedValue = fetchedValue;
        }
      }
      catch (final SecurityException e2) {
      }
      CharFilter supplier4 = this.fallbackSupplier;
      if (supplier4 == null) {
        return this.defaultValue;
      }
      try {
        return supplier4.get();
      }
      catch (SecurityException | IllegalStateException e3) {}
      return this.defaultValue;
    }
    // The main thread never calls the supplier. It returns the default until some worker-thread
    // call has cached a non-null value.
    final Object cachedValue = this.cachedValue;
    if (cachedValue != null) {
      return cachedValue;
    }
    return this.defaultValue;
  }
}
