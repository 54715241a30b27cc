package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN: protobuf-lite's GeneratedMessageLite as R8 left it in the SDK messages (its
 * dynamicMethod's MethodToInvoke reduced to an int: 1 isInitialized, 3 the message info, 4 a new
 * message, 5 a new builder, 6 the default instance). Keeps each class's default instance and
 * makes builders; there is no wire encoding here (no message leaves the app).
 */
public abstract class GeneratedMessageLite {
    private static final ConcurrentHashMap<Class<?>, GeneratedMessageLite> DEFAULTS = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public static GeneratedMessageLite defaultInstanceOf(Class<?> type) {
        return DEFAULTS.get(type);
    }

    /** The message's method by number (see the class comment). */
    public abstract Object invokeMethod(int method);

    public final Object createBuilder() {
        return invokeMethod(5);
    }
}
