package unnamed;

import kotlin.reflect.KClass;
import kotlinx.serialization.SerializationException;

/** Holder: kotlinx.serialization's type mismatch error (message, then the class's name). */
public final class SerializationErrors {
    private SerializationErrors() {
    }

    public static void typeMismatch(KClass type, String message) {
        throw new SerializationException(message + type.getQualifiedName());
    }
}
