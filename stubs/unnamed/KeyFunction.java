package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for the key function of Compose's lazy items(count, key, ...) as
 * RegistryHolder.registerWithDefault takes it: an item's index in, its key out.
 */
public interface KeyFunction extends Function1 {
}
