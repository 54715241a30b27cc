package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Where CommonUtilsKt.rememberKeyed keeps values across a recreation (the saveable state
 * registry): a value restored for a key (CommonUtilsKt.emptyMarker when none), and the providers
 * of the values to save.
 */
public interface SaveableRegistry {
    Object consumeRestored(Object key);

    void registerProvider(Object key, Function0 provider);

    void unregisterProvider(Object key, Function0 provider);
}
