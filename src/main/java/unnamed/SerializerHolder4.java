package unnamed;

public final class SerializerHolder4 {
    /**
     * Always returns the shared ModelSerializer.a.
     */
    public final hq2 serializer() {
        return ModelSerializer.a;
    }
}
