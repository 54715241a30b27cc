package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder4 {
    /**
     * Always returns the shared ModelSerializer.a.
     */
    public final KSerializer serializer() {
        return ModelSerializer.a;
    }
}
