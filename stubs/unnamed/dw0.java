package unnamed;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import java.util.Set;

/** Holder (the code's name for the Facebook SDK's crash shield): a is CrashShieldHandler's crashingObjects, a(o, t) its handleThrowable. */
public final class dw0 {
    public static final Set<Object> a = CrashShieldHandler.crashingObjects;

    private dw0() {
    }

    public static void a(Object o, Throwable t) {
        CrashShieldHandler.handleThrowable(t, o);
    }
}
