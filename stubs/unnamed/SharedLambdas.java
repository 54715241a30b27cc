package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for the shared lambda R8 left for Compose's lazy items(count, ...) when no content type
 * is given (RegistryHolder.registerWithDefault): null for every index.
 */
public final class SharedLambdas {
    public static final Function1 DEFAULT_TYPE = index -> null;

    private SharedLambdas() {
    }
}
