package unnamed;

public final class ConfigCompanion {
    /**
     * Always returns the shared ConfigSerializer instance. Nothing is created per call.
     */
    public final hq2 serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
