package unnamed;

/** STAND-IN: ProtoRequest's builder (protobuf-lite). */
public final class ProtoRequestBuilder extends BuilderBase {
    public ProtoRequestBuilder(ProtoRequest defaultInstance) {
        super(defaultInstance);
    }
}
