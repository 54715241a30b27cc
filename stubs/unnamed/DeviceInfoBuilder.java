package unnamed;

/** STAND-IN: DeviceInfoProto's builder (protobuf-lite). */
public final class DeviceInfoBuilder extends BuilderBase {
    public DeviceInfoBuilder(DeviceInfoProto defaultInstance) {
        super(defaultInstance);
    }
}
