package unnamed;

/**
 * STAND-IN: GeneratedMessageLite under the other name R8 left to it (EntryMessage, ProtoRequest):
 * the method by number is dynamicMethod, the registration f, the new builder k.
 */
public abstract class GeneratedMessage extends GeneratedMessageLite {
    public static void f(Class<?> type, GeneratedMessage defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method);

    @Override
    public final Object invokeMethod(int method) {
        return dynamicMethod(method);
    }

    public final Object k() {
        return createBuilder();
    }
}
