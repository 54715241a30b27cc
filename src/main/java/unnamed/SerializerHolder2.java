package unnamed;

public final class SerializerHolder2 {
    /**
     * Always returns the shared StatisticsListingSerializer instance rather than a new one.
     */
    public final hq2 serializer() {
        return StatisticsListingSerializer.instance;
    }
}
