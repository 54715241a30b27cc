/*
 * serializer() returns the shared EntrySerializer.INSTANCE instead of building a new one.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializationCompanion {
    public final KSerializer serializer() {
        return EntrySerializer.INSTANCE;
    }
}
