/*
 * A protobuf-lite message that holds one app session's count, duration, kind, name, label and
 * version. Each static setter writes one field and ORs that field's bit into presenceBits.
 * invokeMethod answers the runtime's numbered requests using the single default instance built in
 * the static block.
 */
package unnamed;

public final class AppSessionProto extends GeneratedMessageLite {
    private static final AppSessionProto DEFAULT_INSTANCE;
    private int count;
    private int duration;
    private int kind;
    private String name = "";
    /**
     * Bit for each field: version 1, name 2, kind 4, label 8, count 16, duration 32. The setters
     * only ever add bits, never clear them.
     */
    private int presenceBits;
    private String label = "";
    private int version;

    static {
        AppSessionProto appSessionProto = new AppSessionProto();
        DEFAULT_INSTANCE = appSessionProto;
        GeneratedMessageLite.registerDefaultInstance(AppSessionProto.class, appSessionProto);
    }

    public static void setCount(AppSessionProto appSessionProto, int i) {
        appSessionProto.presenceBits |= 16;
        appSessionProto.count = i;
    }

    public static void setDuration(AppSessionProto appSessionProto, int i) {
        appSessionProto.presenceBits |= 32;
        appSessionProto.duration = i;
    }

    public static void setKind(AppSessionProto appSessionProto, int i) {
        // Stores the value that KindCodes.toNumber maps the argument to, not the argument itself.
        appSessionProto.kind = KindCodes.toNumber(i);
        appSessionProto.presenceBits |= 4;
    }

    public static void setLabel(AppSessionProto appSessionProto, String str) {
        appSessionProto.presenceBits |= 8;
        appSessionProto.label = str;
    }

    public static void setName(AppSessionProto appSessionProto, String str) {
        // Null check: a null name throws before any bit or field changes.
        str.getClass();
        appSessionProto.presenceBits |= 2;
        appSessionProto.name = str;
    }

    public static void setVersion(AppSessionProto appSessionProto, int i) {
        appSessionProto.presenceBits |= 1;
        appSessionProto.version = i;
    }

    public static AppSessionBuilder newBuilder() {
        return (AppSessionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object invokeMethod(int i) {
        // Request codes are one-based. For example, invokeMethod(4) gives i2 = 3 and returns a
        // fresh empty message, while code 2 and any unlisted code throw.
        int i2 = i - 1;
        switch (i2) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", KindVerifier.INSTANCE, "", "", ""});
            case 3:
                return new AppSessionProto();
            case 4:
                return new AppSessionBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
