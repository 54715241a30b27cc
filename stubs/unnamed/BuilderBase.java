package unnamed;

/** STAND-IN: protobuf-lite's GeneratedMessageLite.Builder: the default instance it starts from. */
public class BuilderBase {
    public final GeneratedMessageLite defaultInstance;

    public BuilderBase(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
