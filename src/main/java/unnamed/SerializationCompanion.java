package unnamed;

public final class SerializationCompanion {
    /**
     * Always returns the shared EntrySerializer instance.
     */
    public final KSerializer serializer() {
        return EntrySerializer.INSTANCE;
    }
}
