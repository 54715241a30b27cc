/*
 * Hands out the single ConfigSerializer instance as the kotlinx serialization serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {
    public final KSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
