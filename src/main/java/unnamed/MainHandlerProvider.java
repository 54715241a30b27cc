/*
 * Builds Android Handlers for a Looper, preferring an asynchronous one, and attempts this once for
 * the main looper when the class loads. createHandler uses Handler.createAsync on API 28 and up.
 * Below that it uses the hidden three-argument constructor with async set to true, or a plain
 * Handler when that constructor does not exist. Any other failure is rethrown unchecked.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class MainHandlerProvider {
    public static final int INITIAL_VALUE;
    private static volatile Choreographer choreographer = null;

    static {
        INITIAL_VALUE = 0;
        Object mainLooper;
        try {
            mainLooper = new HandlerWrapper(createHandler(Looper.getMainLooper()));
        } catch (Throwable e) {
            mainLooper = new HandlerError(e);
        }
        HandlerWrapper mainHandlerContext = (HandlerWrapper) (mainLooper instanceof HandlerError ? null : mainLooper);
    }

    public static final Handler createHandler(Looper $this$createHandler) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                // createAsync is static, so invoke gets a null receiver.
                Object handler = Handler.class.getDeclaredMethod("createAsync", Looper.class)
                    .invoke(null, $this$createHandler);
                return (Handler) handler;
            }
            Constructor<Handler> constructor;
            try {
                constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            } catch (NoSuchMethodException e) {
                return new Handler($this$createHandler);
            }
            // Passes no Callback and true for the boolean parameter.
            return constructor.newInstance($this$createHandler, null, Boolean.TRUE);
        } catch (Throwable thrown) {
            // The original Throwable, checked or not, propagates to the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the reflection failure unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
