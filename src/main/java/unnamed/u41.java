package unnamed;

import java.io.IOException;
import java.io.InputStream;

import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to the Kotlin runtime (InputStream.readBytes) and to kotlinx.coroutines (coroutineScope).
 * Other parts add their own members (the app's composables).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class u41 {
    private u41() {
    }

    /** InputStream.readBytes(). */
    public static byte[] U(InputStream stream) throws IOException {
        return ByteStreamsKt.readBytes(stream);
    }

    /** CoroutineScopeKt.coroutineScope(block) with the caller's continuation. */
    public static Object o(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
