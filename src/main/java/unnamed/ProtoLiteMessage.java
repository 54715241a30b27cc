/*
 * A message type with a single default instance that is created and registered with gf6 when the
 * class loads; j answers numbered requests with a marker byte, a new instance, li6 or wb6 objects
 * built on the default, or the default itself.
 */
package unnamed;

public final class ProtoLiteMessage extends gf6 {
    private static final ProtoLiteMessage DEFAULT_INSTANCE;
    private int bitField;
    private String label = "";

    static {
        // Registration happens during static initialization, before any instance can be handed out
        // by j.
        ProtoLiteMessage defaultInstance = new ProtoLiteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        gf6.f(ProtoLiteMessage.class, defaultInstance);
    }

    @Override
    public final Object j(int methodToInvoke) {
        // Request 1 gives byte 1, 3 an li6 over the default, 4 a new message, 5 a wb6 over the
        // default and 6 the default; any other value, including 2, ends in a throw.
        int i = methodToInvoke - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new wb6(DEFAULT_INSTANCE);
                }
                return new ProtoLiteMessage();
            }
            return new li6(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }
}
