/*
 * A message record holding a session and a timestamp, with presence bits set by static setters.
 * Instances and builders come from one shared default instance.
 */
package unnamed;

public final class SessionRecord2 extends gf6 {
    private static final SessionRecord2 DEFAULT_INSTANCE;
    // field names are resolved reflectively by the message schema
    private int zzd;
    private AppSessionProto zze;
    private long zzf;

    public static SessionRecord2Builder newBuilder() {
        return (SessionRecord2Builder) SessionRecord2.DEFAULT_INSTANCE.createBuilder();
    }

    static {
        // The default instance is registered with gf6 at class load, before newBuilder or
        // dynamicMethod can use it.
        DEFAULT_INSTANCE = new SessionRecord2();
        gf6.registerDefaultInstance(SessionRecord2.class, SessionRecord2.DEFAULT_INSTANCE);
    }

    public static void setSession(SessionRecord2 record, AppSessionProto session) {
        record.zze = session;
        record.zzd |= 0x1;
    }

    public static void setTimestamp(SessionRecord2 record, long timestamp) {
        record.zzd |= 0x2;
        record.zzf = timestamp;
    }

    @Override
    public final Object dynamicMethod(final int method) {
        // Method codes are shifted by one: 1 returns 1, 3 the schema, 4 a new empty record, 5 a
        // builder and 6 the default instance. 2 and every other code hit default and throw
        // NullPointerException.
        switch (method - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] fields = {"", "", ""};
                return new MessageSchemaInfo(SessionRecord2.DEFAULT_INSTANCE, "", fields);
            }
            case 3: {
                return new SessionRecord2();
            }
            case 4: {
                return new SessionRecord2Builder(SessionRecord2.DEFAULT_INSTANCE);
            }
            case 5: {
                return SessionRecord2.DEFAULT_INSTANCE;
            }
        }
    }
}
