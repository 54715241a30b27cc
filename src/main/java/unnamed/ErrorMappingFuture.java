/*
 * A fallback future whose fallback is a function applied to the failure; its result completes this
 * future.
 */
package unnamed;

public final class ErrorMappingFuture extends FallbackFutureBase {
    public ErrorMappingFuture(ObservableFuture future, Class cls, Object obj) {
        super(future, cls, obj);
    }

    @Override
    public final Object applyFallback(Object obj, Throwable th) {
        // obj is the fallback function given at construction, and it maps the throwable to a
        // replacement value.
        return ((FallbackFunction) obj).apply(th);
    }

    @Override
    public final void setResult(Object obj) {
        this.complete(obj);
    }
}
