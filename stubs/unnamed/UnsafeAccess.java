package unnamed;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

/** STAND-IN: the JVM's Unsafe as kotlinx.coroutines' atomics reach it (SuspendLambdaTask kind 10). */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {
    }
}
