/*
 * Returns StatisticsListingSerializer.instance on every call, so each caller shares one
 * serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder2 {
    public final KSerializer serializer() {
        return StatisticsListingSerializer.instance;
    }
}
