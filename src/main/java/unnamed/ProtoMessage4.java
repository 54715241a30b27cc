/*
 * Protocol-buffer-style message with a single default instance registered when the class loads.
 * parseFrom reads a stream through CodedReader into a copy of that default and passes the result
 * through checkInitialized before the cast. dynamicMethod answers framework requests by number: a
 * schema, a new instance, a builder, the default instance or a parser.
 */
package unnamed;

import java.io.InputStream;

public final class ProtoMessage4 extends GeneratedMessageBase {
    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();
    private boolean active;
    private boolean visible;
    private boolean enabled;
    private boolean locked;
    private int count;
    private int bitField;
    private String name;
    private ProtoList items;

    public ProtoMessage4() {
        // A new message starts with an empty name and the shared empty list.
        this.name = "";
        this.items = ProtoArrayList.EMPTY;
    }

    public static ProtoMessage4 parseFrom(InputStream stream, SeekOptions options) {
        GeneratedMessageBase message = GeneratedMessageBase.parseMessage(DEFAULT_INSTANCE, CodedReader.fromStream(stream), options);
        GeneratedMessageBase.checkInitialized(message);
        return (ProtoMessage4)message;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The switch uses method - 1: 3 gives the schema, 4 a new message, 5 a builder, 6 the
        // default instance and 7 the parser. Every other number gives null.
        switch (method - 1) {
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", FieldVerifiers.VERIFIER, "", "", ""};
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage4();
            case 4:
                return new ProtoMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageBase.defaultParser(ProtoMessage4.class);
            default:
                return null;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isActive() {
        return this.active;
    }

    static {
        // The default instance is registered under this class as soon as the class loads.
        GeneratedMessageBase.registerDefault(ProtoMessage4.class, DEFAULT_INSTANCE);
    }
}
