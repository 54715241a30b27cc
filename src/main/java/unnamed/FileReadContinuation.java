/*
 * Continuation that holds the locals of FileLoader.resume across suspension points: the path, the
 * open stream, the last result and the state label. Resuming re-enters that same function with
 * this object.
 */
package unnamed;

import java.io.FileInputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileReadContinuation extends ContinuationImpl {
    public Object normalizedPath;
    public FileInputStream stream;
    public Object result;
    public int label;
    public final FileLoader loader;

    public FileReadContinuation(FileLoader fileLoader, Continuation continuation) {
        super(continuation);
        this.loader = fileLoader;
    }

    @Override // unnamed.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label, which in Kotlin's coroutine convention tells resume that it
        // is being re-entered rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return FileLoader.resume(this.loader, this);
    }
}
